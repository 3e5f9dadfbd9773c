/*
 * Presents source as a non-null configuration flow. Each collect call builds its own
 * ConfigStateSecondRelayCollector around the caller's collector, and that collector forwards
 * defaultConfiguration in place of each null that source emits.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateSecondRelayFlow(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        source.collect(
            collector = ConfigStateSecondRelayCollector(
                downstream = collector,
                defaultConfiguration = defaultConfiguration,
            )
        )
    }
}
