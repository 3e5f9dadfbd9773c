package com.ralnenix.ogkit.base.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Collect one value from the given Flow and ignore all upcoming values for the next 5 seconds.
 */
public fun <T> Flow<T>.throttleFirst(): Flow<T> = run {
    // Declared outside flow, so every collection of the returned Flow shares one throttle window.
    var job: Job? = null
    flow {
        // coroutineScope waits for the delay job, so completion can lag upstream by up to five
        // seconds.
        coroutineScope {
            this@run.collect { value ->
                if (job?.isActive != true) {
                    emit(value)
                    job = launch { delay(5000) }
                }
            }
        }
    }
}
