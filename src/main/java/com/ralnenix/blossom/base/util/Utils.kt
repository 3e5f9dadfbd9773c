/*
 * Holds a loading-screen delay constant and maps OGKit errors to screen error types: no-internet
 * errors become CONNECTION, and every other error becomes GENERIC.
 */
package com.ralnenix.blossom.base.util

import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.OGKitError.NetworkException.NoInternetConnectionError

internal const val LoadingScreenDelay = 1000L

internal fun OGKitError.toBlossomErrorType(): ErrorType = when (this) {
    is NoInternetConnectionError -> ErrorType.CONNECTION
    else -> ErrorType.GENERIC
}
