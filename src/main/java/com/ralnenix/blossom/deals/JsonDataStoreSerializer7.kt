/*
 * Persists a String-to-Instant map as UTF-8 JSON text, reading and writing the whole content at
 * once on Dispatchers.IO. Decoding failures are reported as CorruptionException so DataStore
 * treats the file as corrupt.
 */
package com.ralnenix.blossom.deals

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import kotlin.text.Charsets

internal class JsonDataStoreSerializer7(
    override val defaultValue: HashMap<String, Instant>,
) : Serializer<HashMap<String, Instant>> {

    override suspend fun readFrom(input: InputStream): HashMap<String, Instant> =
        withContext(Dispatchers.IO) {
            // The suppression only silences a static-analysis warning; e is still kept as the
            // cause of the rethrown exception.
            @Suppress("SwallowedException")
            try {
                json.decodeFromString<HashMap<String, Instant>>(
                    BufferedReader(InputStreamReader(input, Charsets.UTF_8)).readText()
                )
            } catch (e: SerializationException) {
                Timber.e("Error with local json", e)
                // Only SerializationException is converted; I/O and other exceptions propagate
                // unchanged.
                throw CorruptionException("Error with local json", e)
            }
        }

    override suspend fun writeTo(t: HashMap<String, Instant>, output: OutputStream) {
        withContext(Dispatchers.IO) {
            val text = json.encodeToString(t)
            BufferedWriter(OutputStreamWriter(output, Charsets.UTF_8)).apply {
                write(text)
                // Without flush the buffered text could stay unwritten; the writer is left
                // unclosed, so output stays open for its owner.
                flush()
            }
        }
    }

    private companion object {
        private val json = Json
    }
}
