/*
 * Exposes an untyped nullable flow as a Flow<T> that never emits null, with
 * RecommendationConfigStateFlowCollector doing the substitution.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendationConfigStateFlow<T : FeatureConfiguration>(
    private val upstream: Flow<Any?>,
    private val defaultConfiguration: T
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A new collector wrapper is built on every collect call, and only defaultConfiguration is
        // shared.
        upstream.collect(RecommendationConfigStateFlowCollector(collector, defaultConfiguration))
    }
}
