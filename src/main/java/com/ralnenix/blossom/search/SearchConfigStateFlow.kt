/*
 * Exposes a nullable upstream as non-null search configurations by wrapping each collector in
 * SearchConfigDefaultCollector.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchConfigStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Collection is cold: each call re-collects upstream and creates a new wrapper.
        upstream.collect(
            SearchConfigDefaultCollector(collector, defaultConfiguration)
        )
    }
}
