/*
 * Reads a whole stream as UTF-8 text and decodes it as a nullable Tab. Malformed JSON is logged
 * and rethrown as the DataStore CorruptionException type.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.CorruptionException

import com.ralnenix.blossom.assortment.data.Tab

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import timber.log.Timber

fun decodeTabs(input: InputStream): Tab? {
    try {
        val json = Json
        val string: String = BufferedReader(InputStreamReader(input, Charsets.UTF_8), 8192).readText()
        // Because the serializer is nullable, a JSON literal null decodes to a null Tab instead of
        // failing.
        return json.decodeFromString(Tab.serializer().nullable, string)
    }
    catch (e: SerializationException) {
        Timber.e("Error with local json", e)
        // Only serialization failures are converted here. An IOException from reading is not
        // caught.
        throw CorruptionException("Error with local json", e)
    }
}
