/*
 * Forwards each value unchanged to the wrapped collector, so withInitialValue can relay upstream
 * values after its leading null.
 */
package com.ralnenix.ogkit.base.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * Accepts a FlowCollector<T?> as FlowCollector<T> because FlowCollector is contravariant.
 */
internal class InitialValueCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value)
    }
}
