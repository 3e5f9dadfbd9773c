/*
 * Decodes tracking ids from a JSON input stream and turns decoding failures into DataStore
 * corruption errors.
 */
package com.ralnenix.blossom.adjust

import androidx.datastore.core.CorruptionException
import java.io.InputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

internal fun readTrackingIds(input: InputStream): TrackingIds {
    return try {
        Json.decodeFromString(
            TrackingIds.serializer(),
            input.bufferedReader().readText(),
        )
    } catch (serializationException: SerializationException) {
        Timber.e("Error with local json", serializationException)
        // Wrapping the failure as CorruptionException lets a DataStore corruption handler supply a
        // replacement value instead.
        throw CorruptionException(
            "Error with local json",
            serializationException,
        )
    }
}
