/*
 * Registers the Adjust tracking pieces with Koin: one shared AdjustTracking served as
 * AdjustAnalytics, and one shared initializer that receives it together with OGTracking, a
 * configuration flow and a coroutine scope from the container.
 */
package com.ralnenix.blossom.tracking.adjust

import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class AdjustKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = module {
        single<AdjustAnalytics> {
            AdjustTracking()
        }

        // Also bound to PostCreate, so the same instance can be resolved through that type.
        single {
            AdjustOGAppKitSdkInitializer(
                tracking = get(),
                adjust = get(),
                // Emits the default configuration when none is available
                configFlow = getConfigFlow<OGAdjustTrackingFeatureConfiguration>(),
                coroutineScope = getCoroutineScope()
            )
        } bind PostCreate::class
    }

    override fun dependencies(): List<Class<*>> = emptyList()
}
