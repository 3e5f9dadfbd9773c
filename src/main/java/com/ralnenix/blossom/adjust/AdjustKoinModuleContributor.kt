package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import kotlinx.coroutines.flow.combine
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers two singleton flows, each combining a feature-flag source with an alternative-name
 * source that both fall back to the same named default.
 */
class AdjustKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = module {
        single(qualifier = ADJUST_FEATURE_FLOW_QUALIFIER) {
            val merge = AdjustConfigMerge()
            // combine emits nothing until both inner flows have emitted once, then re-merges on
            // every later emission from either side.
            combine(
                AdjustConfigDefaultingFlow(
                    upstream = get<FeatureFlow<AdjustTrackingFeatureConfiguration>>().getForFeatureFlags(),
                    defaultConfiguration = get(named(AdjustConfigurationName.Default)),
                ),
                AdjustConfigDefaultingFlowAlt(
                    upstream = get<FeatureFlow<AdjustTrackingFeatureConfiguration>>().getForAlternativeNames(),
                    defaultConfiguration = get(named(AdjustConfigurationName.Default)),
                ),
            ) { configuration, other -> merge(configuration, other) }
        }
        // Same shape as the Adjust flow, but the default is looked up under
        // ConfigurationName.Default rather than AdjustConfigurationName.Default.
        single(qualifier = ADJUST_BASE_URL_FEATURE_FLOW_QUALIFIER) {
            val merge = BaseUrlConfigMerge()
            combine(
                BaseUrlConfigDefaultingFlow(
                    upstream = get<FeatureFlow<BaseUrlFeatureConfiguration>>().getForFeatureFlags(),
                    defaultConfiguration = get(named(ConfigurationName.Default)),
                ),
                BaseUrlConfigDefaultingFlow(
                    upstream = get<FeatureFlow<BaseUrlFeatureConfiguration>>().getForAlternativeNames(),
                    defaultConfiguration = get(named(ConfigurationName.Default)),
                ),
            ) { configuration, other -> merge(configuration, other) }
        }
    }
}
