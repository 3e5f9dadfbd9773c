/*
 * Turns a flow of nullable configurations into a non-null one: each collect re-collects source
 * through ConfigFlowCollector, which substitutes defaultConfiguration for every null value.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlow(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        source.collect(ConfigFlowCollector(collector, defaultConfiguration))
    }
}
