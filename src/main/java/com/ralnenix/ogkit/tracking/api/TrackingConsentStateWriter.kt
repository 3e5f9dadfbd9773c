package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentState
import java.io.BufferedWriter
import java.io.OutputStream
import kotlinx.serialization.json.Json

/**
 * Writer utility for serializing a [TrackingConsentState] object to an [OutputStream] in JSON format.
 *
 * @property value The [TrackingConsentState] instance to be serialized.
 * @property output The [OutputStream] where the serialized JSON data will be written.
 */
class TrackingConsentStateWriter(
    private val value: TrackingConsentState,
    private val output: OutputStream,
) {
    /**
     * Serializes the provided [TrackingConsentState] to JSON and writes it to the output stream.
     *
     * @return A [BufferedWriter] used for writing the serialized JSON content.
     */
    suspend fun write(): BufferedWriter {
        // Kotlin's writer() encodes as UTF-8 by default, matching what Json.encodeToString
        // produces as text.
        val bufferedWriter = BufferedWriter(output.writer())
        bufferedWriter.write(Json.encodeToString(value))
        // Without the flush the JSON may stay buffered and never reach the output; the writer is
        // returned unclosed for the caller to close.
        bufferedWriter.flush()
        return bufferedWriter
    }
}
