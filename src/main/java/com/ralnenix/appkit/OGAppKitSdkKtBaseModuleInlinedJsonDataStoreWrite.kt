/*
 * Writes the id as a quoted JSON string, the same form the read side decodes, and then flushes the
 * sink.
 */
package com.ralnenix.appkit

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okio.BufferedSink

/**
 * @suppress
 */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun OGAppKitSdkKtBaseModuleInlinedJsonDataStoreWrite(t: String, sink: BufferedSink) {
    sink.run {
        writeUtf8(Json.encodeToString(t))
        flush()
    }
}
