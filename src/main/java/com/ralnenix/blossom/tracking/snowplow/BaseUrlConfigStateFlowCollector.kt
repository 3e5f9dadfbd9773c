/*
 * Sits between an upstream of nullable configurations and a non-null downstream collector,
 * forwarding each value in arrival order with null replaced by the default configuration.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BaseUrlConfigStateFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // The also block runs only when value is null, so the log line appears once per
        // substituted default and never for real configurations.
        val source = value ?: defaultConfiguration.also {
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
        }

        collector.emit(source)
    }
}
