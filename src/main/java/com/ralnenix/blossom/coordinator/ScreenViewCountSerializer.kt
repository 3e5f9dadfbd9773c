/*
 * Serializes ScreenViewCounts as JSON text for a DataStore, with both directions running on the IO
 * dispatcher. readFrom reads the stream fully into a string and then decodes it, while writeTo
 * encodes the value and writes the result through a buffered writer.
 */
package com.ralnenix.blossom.coordinator

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class ScreenViewCountSerializer(
    override val defaultValue: ScreenViewCounts,
) : Serializer<ScreenViewCounts> {
    override suspend fun readFrom(input: InputStream): ScreenViewCounts = withContext(
        context = Dispatchers.IO
    ) {
        try {
            Json.decodeFromString(
                deserializer = ScreenViewCounts.serializer(),
                string = input.bufferedReader().readText(),
            )
        } catch (e: SerializationException) {
            Timber.e("Error with local json", e)

            // A CorruptionException lets the DataStore's corruption handler replace the unreadable
            // file with a default value, and errors other than SerializationException are left to
            // propagate.
            throw CorruptionException("Error with local json", e)
        }
    }

    override suspend fun writeTo(
        t: ScreenViewCounts,
        output: OutputStream,
    ): Unit = withContext(
        context = Dispatchers.IO,
    ) {
        val screenViewCountJson =
            Json.encodeToString(
                ScreenViewCounts.serializer(),
                value = t,
            )

        output.bufferedWriter().let { bufferedWriter ->
            bufferedWriter.write(screenViewCountJson)
            // Without this flush, the unclosed buffered writer could keep part or all of the JSON,
            // so output would not receive the complete text.
            bufferedWriter.flush()
        }
    }
}
