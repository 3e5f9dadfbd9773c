/*
 * Decodes the stream's full text as a JSON string or null, so "\"de\"" gives de and null gives
 * null. Decode failures are logged and become a CorruptionException.
 */
package com.ralnenix.ogkit.base

import androidx.datastore.core.CorruptionException
import java.io.FileInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

suspend fun FileInputStream.readStringJson(): String? {
    try {
        return Json.decodeFromString<String?>(
            bufferedReader().readText()
        )
    } catch (exception: SerializationException) {
        Timber.e("Error with local json", exception)
        throw CorruptionException("Error with local json", exception)
    }
}
