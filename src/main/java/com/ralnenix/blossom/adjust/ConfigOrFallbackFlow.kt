package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns [fallback] in any of the following cases:
 * * The emitted value is `null`
 */
private class ConfigOrFallbackFlow<T: FeatureConfiguration>(
    private val source: Flow<T?>,
    private val fallback: T,
): Flow<T> {
    /**
     * Values pass through one for one in source order; a null never ends the flow, it only turns
     * into the fallback, so downstream receives exactly as many items as the source.
     */
    override suspend fun collect(downstream: FlowCollector<T>) =
        source.collect {
            // Null is the only case that selects the fallback; any non-null configuration passes
            // unchanged.
            val result = configOrFallback(
                configuration = it,
                fallback = fallback,
            )
            downstream.emit(result)
        }
}
