/*
 * Encodes a CrashReportOptInState as JSON and writes it as UTF-8 text to the stream passed in.
 */
package com.ralnenix.ogkit.base

import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlinx.serialization.json.Json

internal class CrashReportOptInStateWriter(private val state: CrashReportOptInState, private val output: OutputStream) {
    fun write(): BufferedWriter {
        val encodedState = Json.encodeToString(CrashReportOptInState.serializer(), state)
        val writer = BufferedWriter(OutputStreamWriter(output, Charsets.UTF_8))
        writer.write(encodedState)
        // Flushed but never closed here, so the caller owns the returned writer and must close it.
        writer.flush()
        return writer
    }
}
