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

/**
 * Combines six flows through [CombinedFlow], handing the latest value of each to [transform] with
 * its own type.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> = CombinedFlow(flow, flow2, flow3, flow4, flow5, flow6) { a, b, c, d, e, f ->
    transform(a as T1, b as T2, c as T3, d as T4, e as T5, f as T6)
}
