/*
 * Receives nullable configurations from upstream and emits each one downstream, in order, with the
 * default configuration substituted and logged whenever the value is null.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SnowplowConfigFlowNextCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val source = value ?: defaultConfiguration.also {
            Timber.i("Flow for ${SnowplowFeatureConfig::class} (including alternative names) emitting default instance")
        }

        // Suspends until downstream has handled the value.
        collector.emit(source)
    }
}
