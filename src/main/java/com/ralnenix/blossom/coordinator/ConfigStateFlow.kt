/*
 * Turns a nullable configuration flow into a non-null one. Each collect call subscribes to source
 * with a fresh ConfigStateCollector, so every null that source emits reaches the caller as
 * defaultConfiguration.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateFlow(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        source.collect(
            collector = ConfigStateCollector(
                downstream = collector,
                defaultConfiguration = defaultConfiguration,
            )
        )
    }
}
