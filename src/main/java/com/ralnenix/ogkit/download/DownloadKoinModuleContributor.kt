package com.ralnenix.ogkit.download

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin contributor delivering the download related Koin module.
 */
public class DownloadKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module =
        module {
            // One shared DownloadFeature per Koin container; its constructor parameters are
            // resolved from the same container.
            singleOf(::DownloadFeature)
        }
}
