package com.ralnenix.ogkit.base.resilience

/**
 * Result of an operation that either produced a value or failed with an [OGKitError].
 */
sealed class Either<out T> {
    data class Success<out T>(val value: T) : Either<T>()

    data class Error(val error: OGKitError) : Either<Nothing>()
}
