package com.ralnenix.appkit.base

/**
 * Outcome of an appkit data call: the loaded value, or the failure that ended it.
 */
sealed interface Result<out T> {
    data class Success<out T>(val value: T) : Result<T>

    data class Failure(val failure: Throwable) : Result<Nothing>
}

/**
 * Maps the value of a success; a failure passes through unchanged.
 */
inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure -> this
}

/**
 * The value of a success, or null for a failure.
 */
fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success)?.value

/**
 * The value of a success, or [default] for a failure.
 */
fun <T> Result<T>.getOrElse(default: T): T = if (this is Result.Success) value else default

/**
 * Runs [block] and wraps what it returns as a success and what it throws as a failure;
 * cancellation is passed on rather than turned into a failure.
 */
inline fun <T> resultOf(block: () -> T): Result<T> = try {
    Result.Success(block())
} catch (cancellation: kotlinx.coroutines.CancellationException) {
    throw cancellation
} catch (failure: Throwable) {
    Result.Failure(failure)
}

/**
 * [onSuccess] applied to the value of a success, or [onFailure] applied to the cause of a failure.
 */
inline fun <T, R> Result<T>.fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R = when (this) {
    is Result.Success -> onSuccess(value)
    is Result.Failure -> onFailure(failure)
}
