/*
 * Passes each feature configuration from an upstream flow to a downstream collector, substituting
 * a fixed default whenever the upstream emits null and logging that substitution. The classId only
 * chooses which configuration class the log message names; it never changes what is emitted.
 */
package com.ralnenix.ogkit.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.push.data.PushPromotionFeatureConfiguration
import com.ralnenix.ogkit.review.ReviewFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingConfigCollector(
    val collector: FlowCollector<Any>,
    val defaultConfiguration: FeatureConfiguration, val classId: Int,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        var p = value
        // A null upstream value becomes defaultConfiguration, while a non-null value is forwarded
        // unchanged without logging.
        if (p == null) {
            // The configuration type named in the log depends on which flow this collector serves.
            Timber.i(
                "Flow for ${
                    when (classId) {
                        0, 9, 12, 13, 16, 17, 20, 21, 22, 23 -> PushFeatureConfiguration::class
                        1, 2, 7, 8 -> BaseUrlFeatureConfiguration::class
                        3, 4, 5, 6 -> OnboardingFeatureConfig::class
                        10, 11, 18, 19 -> UrlMappingFeatureConfig::class
                        14, 15, 24, 25 -> PushPromotionFeatureConfiguration::class
                        else -> ReviewFeatureConfiguration::class
                    }
                } (including alternative names) emitting default instance")
            p = defaultConfiguration
        }
        // Exactly one value is forwarded per upstream emission, so downstream sees as many
        // emissions as upstream produced.
        collector.emit(p)
    }
}
