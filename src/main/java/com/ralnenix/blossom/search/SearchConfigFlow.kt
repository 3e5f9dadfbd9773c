package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes a nullable upstream as a flow of non-null search configurations, substituting the
 * default for every null.
 */
class SearchConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    /**
     * Each collection starts a new collection of the wrapped flow; nothing is cached or shared
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Every collect uses a separate collector, so collections do not interfere.
        upstream.collect(
            SearchConfigFlowDefaultCollector(collector, defaultConfiguration)
        )
    }
}
