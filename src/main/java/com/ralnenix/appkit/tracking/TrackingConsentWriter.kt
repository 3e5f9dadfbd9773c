/*
 * Encodes the consent state with the given Json, writes it to the sink as UTF-8, flushes it, and
 * returns the same sink.
 */
package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.consent.OGTrackingConsentState
import kotlinx.serialization.json.Json
import okio.BufferedSink

class TrackingConsentWriter(
    private val json: Json,
    private val value: OGTrackingConsentState,
    private val output: BufferedSink,
) {
    fun write(): BufferedSink {
        val encoded = json.encodeToString(OGTrackingConsentState.serializer(), value)
        output.writeUtf8(encoded)
        output.flush()
        return output
    }
}
