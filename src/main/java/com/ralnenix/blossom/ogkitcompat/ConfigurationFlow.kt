/*
 * Wraps a configuration flow so that collectors never receive null. Each upstream null is logged
 * and replaced by defaultConfiguration, and any other value passes through unchanged. The flow is
 * cold: every collect starts a fresh collection of the wrapped flow.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigurationFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        flow.collect(
            object :
                FlowCollector<FeatureConfiguration?> {

                override suspend fun emit(value: FeatureConfiguration?) {
                    // The log line runs on every null emission, not only the first.
                    val configuration = value
                        ?: defaultConfiguration.also {
                            Timber.i("Flow for ${OnboardingFeatureConfig::class} (including alternative names) emitting default instance")
                        }

                    collector.emit(configuration)
                }
            },
        )
    }
}
