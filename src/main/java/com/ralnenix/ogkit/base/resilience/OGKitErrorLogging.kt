package com.ralnenix.ogkit.base.resilience

import timber.log.Timber

/**
 * Logs [throwable] as an error with its underlying exception and its identifier, e.g. "U100".
 */
fun log(throwable: OGKitError, message: String) {
    Timber.e(throwable.throwable, "%s [%s]", message, throwable.identifier)
}
