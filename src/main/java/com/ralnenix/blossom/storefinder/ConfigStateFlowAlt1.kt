/*
 * Adapts the nullable source for non-null consumers: collect hands the source a new
 * ConfigStateCollectorAlt1, which forwards values and emits defaultConfiguration wherever null
 * appears.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigStateFlowAlt1(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect(ConfigStateCollectorAlt1(collector, defaultConfiguration))
    }
}
