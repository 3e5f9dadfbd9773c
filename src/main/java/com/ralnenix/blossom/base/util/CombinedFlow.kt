package com.ralnenix.blossom.base.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Needs at least six flows, or the transform throws IndexOutOfBounds; flows beyond six are ignored
 * by transform.
 */
class CombinedFlow<R>(
    private vararg val flows: Flow<Any?>,
    private val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> R,
) : Flow<R> {
    /**
     * Nothing is emitted until every flow, including the ignored ones, has emitted at least once.
     */
    override suspend fun collect(collector: FlowCollector<R>) {
        // Emits the transform of the latest value of each of the first six flows.
        combine(*flows) { values: Array<Any?> ->
            transform(values[0], values[1], values[2], values[3], values[4], values[5])
        }.collect(collector)
    }
}
