/*
 * Passes configurations on to another collector and turns each null into the supplied default.
 * Each substitution writes an info log that names BaseUrlFeatureConfiguration.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ConfigLoggingCollectorThird(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // Emission suspends until the downstream collector has handled the value, so the order of
        // values and the backpressure of upstream are kept.
        collector.emit(
            if (value == null) {
                Timber.i(
                    "Flow for ${BaseUrlFeatureConfiguration::class} " +
                            "(including alternative names) emitting default instance"
                )
                // The same default instance is emitted for every null, for example twice for the
                // sequence null, null.
                defaultConfiguration
            } else {
                value
            }
        )
    }
}
