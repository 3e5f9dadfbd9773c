/*
 * Serves ConfigStateFlow3 as its collector, relaying each configuration downstream unchanged and
 * replacing null with defaultConfiguration, so a sequence null, A yields default, A.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ConfigStateCollector3(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) =
        if (value == null) {
            Timber.i(
                "Flow for ${StoreFinderFeatureConfiguration::class} (including alternative names) emitting default instance"
            )
            // Downstream only ever sees non-null values, matching the collector's
            // FeatureConfiguration type.
            collector.emit(defaultConfiguration)
        } else {
            collector.emit(value)
        }
}
