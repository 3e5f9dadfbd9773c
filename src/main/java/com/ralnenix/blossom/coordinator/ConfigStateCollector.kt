/*
 * Accepts nullable configurations and forwards non-null ones to downstream: each null is replaced
 * by defaultConfiguration, with an info log, before downstream.emit, and values keep their arrival
 * order.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigStateCollector(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val emitValue =
            (value ?: defaultConfiguration.also {
                // also logs but still yields the default itself as the Elvis result.
                Timber.i("Flow for ${CoordinatorFeatureConfiguration::class} (including alternative names) emitting default instance")
            })

        downstream.emit(emitValue)
    }
}
