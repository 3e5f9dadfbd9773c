/*
 * Forwards each upstream value to the downstream collector unchanged, except that null is replaced
 * by the default configuration and an info line is logged each time that happens.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigFlow20Collector(
    private val downstream: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        downstream.emit(
            value ?: defaultConfiguration.also {
                // Placed inside also, so the log runs only on the null branch; the message always
                // names ProductDetailFeatureConfiguration.
                Timber.i("Flow for ${ProductDetailFeatureConfiguration::class} (including alternative names) emitting default instance")
            },
        )
    }
}
