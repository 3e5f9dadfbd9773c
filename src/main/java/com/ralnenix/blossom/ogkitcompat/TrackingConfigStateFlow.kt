/*
 * Presents an untyped nullable flow as a Flow<T> that never emits null, using
 * TrackingConfigStateFlowCollector for defaults.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackingConfigStateFlow<T : FeatureConfiguration>(
    private val upstream: Flow<Any?>,
    private val defaultConfiguration: T
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // The caller's collector is wrapped anew for each collection, and only
        // defaultConfiguration is reused.
        upstream.collect(TrackingConfigStateFlowCollector(collector, defaultConfiguration))
    }
}
