/*
 * Exposes source as a flow of non-null configurations. Every collection wraps the caller's
 * collector in a new ConfigStateRelayCollector, and that wrapper swaps each null for
 * defaultConfiguration before passing it on.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateRelayFlow(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        source.collect(
            collector = ConfigStateRelayCollector(
                downstream = collector,
                defaultConfiguration = defaultConfiguration,
            )
        )
    }
}
