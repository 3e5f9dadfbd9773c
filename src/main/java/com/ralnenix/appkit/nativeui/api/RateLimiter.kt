package com.ralnenix.appkit.nativeui.api

import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Holds a system clock and a concurrent map of timestamps, shared safely across threads.
 */
internal class RateLimiter {
    val clock: Clock = Clock.System
    val timeStamps: MutableMap<Any, Instant> = ConcurrentHashMap()

    // The 100 millisecond interval the limiter is set up with.
    val interval: Duration = 100.milliseconds
}
