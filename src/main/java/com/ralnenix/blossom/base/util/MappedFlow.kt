/*
 * Wraps a flow so that each collected value is passed through callee and emitted downstream in the
 * same order.
 */
package com.ralnenix.blossom.base.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T, R>(
    private val source: Flow<T>,
    private val callee: (T) -> R
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        source.collect { value ->
            collector.emit(callee(value))
        }
    }
}
