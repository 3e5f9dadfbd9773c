package com.ralnenix.appkit.base

/**
 * Outcome of an appkit data call: the loaded value, or the failure that ended it.
 */
sealed interface Result<out T> {
    data class Success<out T>(val value: T) : Result<T>

    data class Failure(val failure: Throwable) : Result<Nothing>
}
