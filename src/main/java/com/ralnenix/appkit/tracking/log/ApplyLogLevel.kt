/*
 * Maps the app's LogLevel onto Kermit's global minimum severity.
 */
package com.ralnenix.appkit.tracking.log

import com.ralnenix.appkit.tracking.LogLevel

internal suspend fun applyLogLevel(level: LogLevel) {
    // Sets the minimum on the global Kermit logger, so messages below the chosen level are dropped
    // everywhere that logger is used.
    co.touchlab.kermit.Logger.setMinSeverity(
        when (level) {
            LogLevel.Verbose -> co.touchlab.kermit.Severity.Verbose // min
            LogLevel.Debug -> co.touchlab.kermit.Severity.Debug
            LogLevel.Info -> co.touchlab.kermit.Severity.Info
            LogLevel.Warn -> co.touchlab.kermit.Severity.Warn
            LogLevel.Error -> co.touchlab.kermit.Severity.Error
            LogLevel.Assert -> co.touchlab.kermit.Severity.Assert // max
        }
    )
}
