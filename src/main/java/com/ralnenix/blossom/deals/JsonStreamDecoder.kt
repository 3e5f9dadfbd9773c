/*
 * Reads the whole input stream as text and decodes it as JSON into a map from string keys to
 * instants. A serialization failure is logged and rethrown as a CorruptionException.
 */
package com.ralnenix.blossom.deals

import androidx.datastore.core.CorruptionException

import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import timber.log.Timber

internal class JsonStreamDecoder(private val input: InputStream) : suspend (CoroutineScope) -> HashMap<String, Instant> {

    // The stream is owned by the data store, so it is read without being closed here.
    override suspend fun invoke(scope: CoroutineScope): HashMap<String, Instant> = try {
        // The whole stream is read into one string before any parsing starts.
        val jsonString = input.bufferedReader().readText()
        val json = Json
        // The target type, a string-to-instant map, is inferred from the declared return type.
        json.decodeFromString(jsonString)
    } catch (e: SerializationException) {
        Timber.e("Error with local json", e)
        // Only serialization errors are converted here; I/O errors from reading propagate
        // unchanged.
        throw CorruptionException("Error with local json", e)
    }
}
