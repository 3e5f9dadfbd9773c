package com.ralnenix.blossom.coordinator

import timber.log.Timber

/**
 * Logs a coordinator decision (what was counted, enqueued, skipped or executed) at debug level.
 */
internal fun debugLog(message: String) {
    Timber.tag("Coordinator").d(message)
}
