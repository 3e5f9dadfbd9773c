/*
 * Wraps a downstream collector so that each null configuration passed to emit is replaced by the
 * fixed default. Non-null values pass through unchanged.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ConfigDefaultingCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    // Missing configurations are replaced by the default one
    override suspend fun emit(value: FeatureConfiguration?) {
        // The default is logged at info level only when it is used, so a non-null value produces
        // no log line.
        val emittedValue = value ?: defaultConfiguration.also {
            Timber.i("Flow for ${AssortmentFeatureConfiguration::class}" +
                    " (including alternative names) emitting default instance")
        }
        collector.emit(emittedValue)
    }
}
