/*
 * Forwards each incoming configuration to downstream in order. When a value is null, it logs the
 * substitution at info level and sends defaultConfiguration in its place, so downstream never
 * receives null.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigStateRelayCollector(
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
