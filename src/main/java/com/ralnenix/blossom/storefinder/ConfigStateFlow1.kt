/*
 * Exposes a nullable configuration flow as a non-null Flow: each collect call collects the source
 * anew through a fresh ConfigStateCollector1, which replaces null with defaultConfiguration.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigStateFlow1(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect(ConfigStateCollector1(collector, defaultConfiguration))
    }
}
