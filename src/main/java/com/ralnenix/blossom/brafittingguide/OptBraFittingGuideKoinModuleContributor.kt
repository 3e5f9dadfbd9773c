package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

/**
 * Contributes an empty Koin module, so loading it registers no definitions.
 */
class OptBraFittingGuideKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = org.koin.dsl.module {
    }
}
