package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that emits the values of [upstream], using [defaultConfiguration] in place of null.
 */
class ConfigStateFlowA(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
    /**
     * A new wrapping collector is created on every collect, and upstream is not buffered or shared
     * here.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        upstream.collect(ConfigStateCollectorA(collector, defaultConfiguration))
}
