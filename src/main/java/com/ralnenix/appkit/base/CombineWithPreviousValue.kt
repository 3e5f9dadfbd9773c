package com.ralnenix.appkit.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pairs every value with the one before it as (previous, current); the first value has no
 * previous one and is paired with null.
 */
fun <T> Flow<T>.combineWithPreviousValue(): Flow<Pair<T?, T>> = flow {
    var previous: T? = null
    collect { current ->
        emit(previous to current)
        previous = current
    }
}
