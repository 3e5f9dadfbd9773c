package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module contributor for Tracking-related components and configurations.
 */
internal class TrackingKoinModuleContributor : KoinModuleContributor {

    private companion object {}

    /**
     * The module is empty, so this contributor adds no definitions to Koin.
     */
    override fun module(): Module = module {
    }
}
