package com.ralnenix.appkit.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * Operation state: either still running, or finished with a result.
 */
public sealed interface Operation<out T> {
    public data object InProgress : Operation<Nothing>

    public data class Complete<out T>(public val result: Result<T>) : Operation<T>
}

/**
 * Turns a flow of results into a flow of operations: [Operation.InProgress] first, then every
 * result as [Operation.Complete].
 */
public fun <T> Flow<Result<T>>.asOperation(): Flow<Operation<T>> =
    map<Result<T>, Operation<T>> { Operation.Complete(it) }.onStart { emit(Operation.InProgress) }

/**
 * Drops the in-progress states of an operation flow and emits only the results of completed
 * operations.
 */
public fun <T> Flow<Operation<T>>.awaitResult(): Flow<Result<T>> =
    transform { if (it is Operation.Complete) emit(it.result) }
