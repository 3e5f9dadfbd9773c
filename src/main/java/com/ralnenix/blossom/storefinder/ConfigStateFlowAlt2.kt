/*
 * Exposes the source as non-null configurations; every collect call collects the source through
 * its own ConfigStateCollectorAlt2, which turns null into defaultConfiguration.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigStateFlowAlt2(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect(ConfigStateCollectorAlt2(collector, defaultConfiguration))
    }
}
