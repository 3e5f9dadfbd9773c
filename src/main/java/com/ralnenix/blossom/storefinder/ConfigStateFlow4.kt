/*
 * Wraps the nullable source so collectors see only non-null configurations; collect delegates
 * straight to the source, passing a fresh ConfigStateCollector4 that emits defaultConfiguration
 * instead of null.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigStateFlow4(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect(ConfigStateCollector4(collector, defaultConfiguration))
    }
}
