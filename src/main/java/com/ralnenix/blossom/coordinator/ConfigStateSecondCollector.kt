/*
 * Relays configurations to downstream with nulls filled in. A null value is logged at info level
 * and replaced by defaultConfiguration, and any other value passes through unchanged in the order
 * it arrived.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigStateSecondCollector(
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
