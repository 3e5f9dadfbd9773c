/*
 * Forwards every message from the Ktor HTTP logging plugin to NativeLogger at debug level.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.util.NativeLogger
import io.ktor.client.plugins.logging.Logger

class LascanaHttpLogger : Logger {
    override fun log(message: String) {
        NativeLogger.d(message)
    }
}
