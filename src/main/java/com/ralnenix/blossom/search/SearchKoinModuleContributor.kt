package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Contributes an empty Koin module, so loading it registers no definitions.
 */
class SearchKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
    }

    private companion object {
        @Deprecated("Deprecated")
        const val SEARCH_HISTORY_DATASOURCE = "search_history"
    }
}
