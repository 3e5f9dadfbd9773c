package com.ralnenix.appkit.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pairs every value with the one before it as (previous, current); the first value is not emitted
 * on its own, it only becomes the previous value of the second.
 */
fun <T> Flow<T>.combineWithPreviousValue(): Flow<Pair<T, T>> = flow {
    var hasPrevious = false
    var previous: T? = null
    collect { current ->
        @Suppress("UNCHECKED_CAST")
        if (hasPrevious) emit((previous as T) to current)
        previous = current
        hasPrevious = true
    }
}
