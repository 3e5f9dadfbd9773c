/*
 * Decodes the whole stream with a nullable Tab serializer, so stored JSON null reads back as a
 * null tab.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.CorruptionException
import com.ralnenix.blossom.assortment.data.Tab
import java.io.InputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import timber.log.Timber

internal fun readTabJson(stream: InputStream): Tab? {
    try {
        val text = stream.bufferedReader().readText()
        return Json.decodeFromString(Tab.serializer().nullable, text)
    } catch (e: SerializationException) {
        // A SerializationException is logged and rethrown as CorruptionException for DataStore's
        // corruption handling; other exceptions pass through unchanged.
        Timber.e("Error with local json", e)
        throw CorruptionException("Error with local json", e)
    }
}
