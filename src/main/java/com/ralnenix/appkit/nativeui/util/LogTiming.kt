package com.ralnenix.appkit.nativeui.util

import co.touchlab.kermit.Logger
import kotlin.time.TimeSource

/**
 * Logs the time elapsed since [start] together with [message].
 */
internal fun log(start: TimeSource.Monotonic.ValueTimeMark, message: String, logger: Logger) {
    logger.d { "$message took ${start.elapsedNow()}" }
}
