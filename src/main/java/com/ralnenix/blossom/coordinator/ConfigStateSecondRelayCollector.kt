/*
 * Passes each configuration to downstream in arrival order. A null value is swapped for
 * defaultConfiguration, with an info log, so downstream is only ever given non-null
 * configurations.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigStateSecondRelayCollector(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val emitValue =
            (value ?: defaultConfiguration.also {
                Timber.i("Flow for ${CoordinatorFeatureConfiguration::class} (including alternative names) emitting default instance")
            })

        downstream.emit(emitValue)
    }
}
