package com.ralnenix.appkit.nativeui.util

import co.touchlab.kermit.Severity
import co.touchlab.kermit.LogcatWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.StaticConfig

/**
 * Both the base StaticConfig and the overriding NativeLoggerConfig use this one list, so the
 * writers stay identical whichever config is read.
 */
private val writers = listOf(LogcatWriter())

// Shared logger for the native UI; its config is exposed through NativeLoggerConfig over the same writers.
@PublishedApi
internal object NativeLogger : Logger(StaticConfig(Severity.Verbose, writers), tag = "OGNative") {
    override val config: LoggerConfig = NativeLoggerConfig(writers)
}
