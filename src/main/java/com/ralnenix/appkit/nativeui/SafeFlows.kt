package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.base.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.SerializationException

/**
 * Builds a screen flow from JSON the caller passed in; when the JSON cannot be decoded, the flow
 * is a single failure instead of an exception thrown at the caller.
 */
internal inline fun <T> serializationSafeFlow(block: () -> Flow<Result<T>>): Flow<Result<T>> =
    try {
        block()
    } catch (failure: SerializationException) {
        flowOf(Result.Failure(failure))
    } catch (failure: IllegalArgumentException) {
        flowOf(Result.Failure(failure))
    }

/**
 * Like [runCatching], but cancellation is passed on instead of being caught.
 */
internal inline fun <T> safeFlowRunCatching(block: () -> T): kotlin.Result<T> =
    try {
        kotlin.Result.success(block())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (failure: Throwable) {
        kotlin.Result.failure(failure)
    }
