package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import kotlinx.coroutines.sync.Mutex
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

class SnowplowKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<KoinModuleContributor> = emptyList()

    /**
     * Each Mutex starts unlocked; the initializer is a single, so both mutexes and both config
     * flows are shared by every caller.
     */
    override fun module(): Module = module {
        // The Snowplow and base URL flows each fall back to their internalDefault, so the
        // initializer never sees a null configuration.
        single<SnowplowInitializer> {
            DefaultSnowplowInitializer(
                context = androidContext(),
                mutex = Mutex(false),
                mutex2 = Mutex(false),
                snowplowConfigFlow = SnowplowConfigStateFlow(
                    get<FeatureStateHandler2<FeatureConfiguration>>().flow(SnowplowFeatureConfig::class),
                    SnowplowFeatureConfig.internalDefault
                ),
                baseUrlConfigFlow = BaseUrlConfigStateFlow(
                    get<FeatureStateHandler2<FeatureConfiguration>>().flow(BaseUrlFeatureConfiguration::class),
                    BaseUrlFeatureConfiguration.internalDefault
                ),
                configFlowSelector = SnowplowConfigFlowSelector()
            )
        }

        // A factory builds a fresh SnowplowService per injection, but all of them share the one
        // SnowplowInitializer single.
        factory<SnowplowService> {
            SnowplowService(
                snowplowInitializer = get<SnowplowInitializer>(),
                snowplowConfigNextFlow = SnowplowConfigFlowNext(
                    get<FeatureStateHandler2<FeatureConfiguration>>().next(SnowplowFeatureConfig::class),
                    SnowplowFeatureConfig.internalDefault
                )
            )
        }
    }
}
