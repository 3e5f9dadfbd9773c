package com.ralnenix.blossom.promobanner

import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class PromoBannerKoinModuleContributor : KoinModuleContributor {
    // Both definitions read the promo banner configuration and fall back to the default instance when none is set
    override fun module(): Module = module {
        // Registered as a single, so every consumer shares one flow instance for the container's
        // lifetime.
        single { getConfigStateFlow(PromoBannerFeatureConfiguration()) }
        // A factory reads the current value at each injection, so consumers get a snapshot taken
        // then rather than later updates.
        factory { getConfigStateFlow(PromoBannerFeatureConfiguration()).value }
    }
}
