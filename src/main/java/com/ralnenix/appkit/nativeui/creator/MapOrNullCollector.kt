package com.ralnenix.appkit.nativeui.creator

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value to downstream in arrival order, transformed or null, and never drops a
 * value.
 */
internal class MapOrNullCollector<T, R>(
    private val downstream: FlowCollector<R?>,
    private val transform: (T) -> R,
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Null values bypass the transform and are passed on as null
        val emittedValue = value?.let { transform(it) }
        // Exceptions thrown by transform or by downstream propagate to the collecting coroutine.
        downstream.emit(emittedValue)
    }
}
