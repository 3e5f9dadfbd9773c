package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentState
import java.io.FileInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Reader utility for parsing a [TrackingConsentState] object from a [FileInputStream] containing JSON.
 *
 * @param input The [FileInputStream] containing the serialized JSON data.
 */
class TrackingConsentStateReader(private val input: FileInputStream) {
    /**
     * Reads and deserializes the JSON content from the input stream into a [TrackingConsentState] instance.
     *
     * @return The parsed [TrackingConsentState].
     * @throws SerializationException if the JSON content is invalid.
     */
    suspend fun read(): TrackingConsentState {
        try {
            // The whole stream is read to its end and not closed here; the caller owns closing the
            // input.
            return Json.decodeFromString(input.bufferedReader().readText())
        } catch (e: SerializationException) {
            // The error is logged, then rethrown as a SerializationException so callers catch a
            // single exception type.
            val errorMessage = "Error with local json"
            Timber.e(errorMessage, e)
            throw SerializationException(errorMessage, e)
        }
    }
}
