/*
 * Reads the rest of the source as UTF-8 and decodes it as one OGTrackingConsentState with default
 * Json settings. A SerializationException becomes a DataStore CorruptionException wrapping it,
 * while I/O errors pass through.
 */
package com.ralnenix.appkit.tracking

import androidx.datastore.core.CorruptionException
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentState
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.BufferedSource

class TrackingConsentReader(private val input: BufferedSource) {
    fun read(): OGTrackingConsentState {
        return try {
            val jsonString = input.readUtf8()
            Json.decodeFromString(OGTrackingConsentState.serializer(), jsonString)
        } catch (serialization: SerializationException) {
            throw CorruptionException("Error with local json", serialization)
        }
    }
}
