/*
 * Turns an untyped nullable flow into a Flow<T> whose nulls are replaced by defaultConfiguration
 * through TrackingConfigCombinedFlowCollector.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackingConfigCombinedFlow<T : FeatureConfiguration>(
    private val upstream: Flow<Any?>,
    private val defaultConfiguration: T
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Upstream is collected once per collect call, with a fresh wrapper each time.
        upstream.collect(TrackingConfigCombinedFlowCollector(collector, defaultConfiguration))
    }
}
