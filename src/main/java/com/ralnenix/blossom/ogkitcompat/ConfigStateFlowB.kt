package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that emits the values of [upstream], using [defaultConfiguration] in place of null.
 */
class ConfigStateFlowB(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
    /**
     * Null substitution happens per collection through a fresh collector, without changing how
     * upstream itself emits.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        upstream.collect(ConfigStateCollectorB(collector, defaultConfiguration))
}
