/*
 * Forwards upstream configurations downstream unchanged, except that null becomes the default
 * configuration and is logged.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SnowplowConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Evaluated only on null, so non-null values are forwarded without logging.
        val source = value ?: defaultConfiguration.also {
            Timber.i("Flow for ${SnowplowFeatureConfig::class} (including alternative names) emitting default instance")
        }

        collector.emit(source)
    }
}
