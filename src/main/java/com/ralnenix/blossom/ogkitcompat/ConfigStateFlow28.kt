package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that emits the values of [upstream], using [defaultConfiguration] in place of null.
 */
class ConfigStateFlow28(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
    /**
     * Each collect call wraps the given collector anew, so substitution applies per collection and
     * upstream stays cold or hot as it was.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        upstream.collect(ConfigStateCollector28(collector, defaultConfiguration))
}
