/*
 * Collecting it collects the source anew, passing each value through MapOrNullCollector, which
 * transforms non-null values and forwards nulls unchanged.
 */
package com.ralnenix.appkit.nativeui.creator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapOrNullFlow<out T, R>(
    private val source: Flow<T?>,
    private val transform: (T) -> R
) : Flow<R?> {

    override suspend fun collect(collector: FlowCollector<R?>) {
        source.collect(MapOrNullCollector(collector, transform))
    }
}
