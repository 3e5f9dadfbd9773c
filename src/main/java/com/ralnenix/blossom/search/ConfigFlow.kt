package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow through a ConfigFlowCollector that is given the default configuration.
class ConfigFlow<T>(private val thisUnsafeTransform: Flow<T>, private val configuration: FeatureConfiguration) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collection wraps the downstream collector anew, so no ConfigFlowCollector state is
        // shared between collectors.
        thisUnsafeTransform.collect(ConfigFlowCollector(collector, configuration))
    }
}
