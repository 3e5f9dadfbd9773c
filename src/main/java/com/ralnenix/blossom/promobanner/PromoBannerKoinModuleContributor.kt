package com.ralnenix.blossom.promobanner

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

class PromoBannerKoinModuleContributor : KoinModuleContributor {
    // Both definitions read the promo banner configuration and fall back to the default instance when none is set
    override fun module(): Module = module {
        // Registered as a single, so every consumer shares one flow instance for the container's
        // lifetime. Qualified by its type, since Koin keys a StateFlow by its class alone.
        single(named<PromoBannerFeatureConfiguration>()) { getConfigStateFlow<PromoBannerFeatureConfiguration>() }
        // A factory reads the current value at each injection, so consumers get a snapshot taken
        // then rather than later updates.
        factory { get<StateFlow<PromoBannerFeatureConfiguration>>(named<PromoBannerFeatureConfiguration>()).value }
        // The promo event handlers start on PostCreate; the bridge and page-load handlers feed the
        // one trigger handler that shows the toasts.
        single { HandlePromoTriggerEvents(getCoroutineScope(), get(), get()) } bind PostCreate::class
        single { HandlePromoBridgeEvents(get(), get(named<PromoBannerFeatureConfiguration>()), get(), getCoroutineScope()) } bind PostCreate::class
        single { HandlePromoPageLoadEvents(get(), get<StateFlow<PromoBannerFeatureConfiguration>>(named<PromoBannerFeatureConfiguration>()), get(), getCoroutineScope()) } bind PostCreate::class
    }
}
