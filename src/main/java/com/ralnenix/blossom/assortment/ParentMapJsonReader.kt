/*
 * Reads the whole stream and decodes it as JSON into a map from string keys to parent entries.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.CorruptionException
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import java.io.InputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import timber.log.Timber

internal fun readParentMapJson(stream: InputStream): HashMap<String, UIAssortmentEntry.Parent> {
    try {
        // The full text is read into memory first, because decoding works on a complete string and
        // not on a stream.
        val text = stream.bufferedReader().readText()
        return Json.decodeFromString(
            serializer<HashMap<String, UIAssortmentEntry.Parent>>(),
            text
        )
    } catch (e: SerializationException) {
        // Only SerializationException is caught here. It is logged and rethrown as
        // CorruptionException so that DataStore hands it to its corruption handler; IO and other
        // errors propagate unchanged.
        Timber.e("Error with local json", e)
        throw CorruptionException("Error with local json", e)
    }
}
