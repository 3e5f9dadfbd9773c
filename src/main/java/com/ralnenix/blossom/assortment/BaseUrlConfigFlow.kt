package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps source so collectors get the base URL default instead of null; cold, restarting per
 * collect. The collector logs the base URL class when it substitutes the default.
 */
internal class BaseUrlConfigFlow(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    /**
     * Completion and exceptions of source pass straight through to the caller.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        source.collect(BaseUrlConfigFlowCollector(collector, defaultConfiguration))
}
