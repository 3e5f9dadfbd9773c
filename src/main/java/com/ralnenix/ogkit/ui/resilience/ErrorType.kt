package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.base.resilience.OGKitError

/** The kind of error a screen shows: a missing or broken connection, or anything else. */
enum class ErrorType {
    NETWORK,
    OTHER,
}

/** Network failures (no connection, unreachable host, SSL) show as [ErrorType.NETWORK]. */
internal fun OGKitError.toErrorType(): ErrorType =
    when (this) {
        is OGKitError.NetworkException.HttpError -> ErrorType.OTHER
        is OGKitError.NetworkException -> ErrorType.NETWORK
        else -> ErrorType.OTHER
    }
