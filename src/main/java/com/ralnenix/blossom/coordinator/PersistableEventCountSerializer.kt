/*
 * Converts PersistableEventCount to and from JSON for a DataStore, and does both directions on the
 * IO dispatcher. readFrom decodes the entire stream as a single string, while writeTo encodes the
 * value and writes that text through a buffered writer.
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

class PersistableEventCountSerializer(
    override val defaultValue: PersistableEventCount,
) : Serializer<PersistableEventCount> {
    override suspend fun readFrom(input: InputStream): PersistableEventCount = withContext(
        context = Dispatchers.IO
    ) {
        try {
            Json.decodeFromString(
                deserializer = PersistableEventCount.serializer(),
                string = input.bufferedReader().readText(),
            )
        } catch (e: SerializationException) {
            Timber.e("Error with local json", e)

            // Rethrowing as CorruptionException is what routes a malformed file to the DataStore's
            // corruption handler; only SerializationException is caught, so other failures
            // propagate unchanged.
            throw CorruptionException("Error with local json", e)
        }
    }

    override suspend fun writeTo(
        t: PersistableEventCount,
        output: OutputStream,
    ): Unit = withContext(
        context = Dispatchers.IO,
    ) {
        val appStartCountJson =
            Json.encodeToString(
                PersistableEventCount.serializer(),
                value = t,
            )

        output.bufferedWriter().let { bufferedWriter ->
            bufferedWriter.write(appStartCountJson)
            // The writer is not closed, so flushing is what pushes the buffered JSON into output
            // before the method returns; without it, the text could stay buffered.
            bufferedWriter.flush()
        }
    }
}
