/*
 * Forwards each value from a nullable source to collector, replacing null with
 * defaultConfiguration.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // Non-null values pass through unchanged; each null writes one info log line and yields
        // the default before the emit below.
        val configuration = value ?: run<FeatureConfiguration> {
            Timber.i("Flow for ${CopyCodeBannerFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        collector.emit(configuration)
    }
}
