/*
 * Used by ConfigFlow, it forwards each upstream configuration to the downstream collector and
 * swaps a null value for a fixed default, logging an info message first.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ConfigCollector(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) :
    FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Missing configurations are replaced by the default instance.
        val configuration = value ?: run {
            Timber.i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        // Called directly in the collecting coroutine, so a downstream suspension also holds up
        // the upstream emitter.
        collector.emit(configuration)
    }
}
