package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow through a SearchConfigDefaultCollector that is given the default configuration.
class ConfigFlow(private val thisUnsafeTransform: Flow<FeatureConfiguration?>, private val configuration: FeatureConfiguration) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collection wraps the downstream collector anew, so no collector state is
        // shared between collectors.
        thisUnsafeTransform.collect(SearchConfigDefaultCollector(collector, configuration))
    }
}
