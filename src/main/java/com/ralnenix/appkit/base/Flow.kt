package com.ralnenix.appkit.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits [initialValue] first, then every value of this flow; each collector gets the initial value
 * again.
 */
fun <T> Flow<T>.withInitialValue(initialValue: T): Flow<T> = flow {
    emit(initialValue)
    emitAll(this@withInitialValue)
}

/**
 * Passes every value on, and runs [action] before a value only when its [selector] key differs
 * from the key of the previous value; the first value of each collection always counts as new.
 */
fun <T, K> Flow<T>.onEachDistinctBy(selector: (T) -> K, action: suspend (T) -> Unit): Flow<T> = flow {
    var hasPrevious = false
    var previous: K? = null
    collect { value ->
        val key = selector(value)
        if (!hasPrevious || key != previous) {
            hasPrevious = true
            previous = key
            action(value)
        }
        emit(value)
    }
}
