package com.ralnenix.appkit.nativeui.util

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity

/**
 * Config of [NativeLogger]; the minimum severity can be changed at run time (all messages pass by
 * default).
 */
internal class NativeLoggerConfig(
    override val logWriterList: List<LogWriter>,
) : LoggerConfig {
    override var minSeverity: Severity = Severity.Verbose
}
