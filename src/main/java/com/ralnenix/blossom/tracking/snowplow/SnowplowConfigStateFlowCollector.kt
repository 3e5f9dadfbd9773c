/*
 * Emits every upstream configuration to the wrapped collector, in order, and emits the stored
 * default with an info log whenever the upstream value is null.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SnowplowConfigStateFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // For example, a null followed by config C yields default then C downstream.
        val source = value ?: defaultConfiguration.also {
            Timber.i("Flow for ${SnowplowFeatureConfig::class} (including alternative names) emitting default instance")
        }

        collector.emit(source)
    }
}
