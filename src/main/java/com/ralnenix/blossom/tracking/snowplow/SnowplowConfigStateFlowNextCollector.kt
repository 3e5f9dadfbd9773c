/*
 * Replaces each null configuration from upstream with the default, logs that substitution, and
 * forwards every value downstream in the order received.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SnowplowConfigStateFlowNextCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Non-null values skip the also block, so only substitutions are logged.
        val source = value ?: defaultConfiguration.also {
            Timber.i("Flow for ${SnowplowFeatureConfig::class} (including alternative names) emitting default instance")
        }

        collector.emit(source)
    }
}
