/*
 * Stores BehaviorInvocationData as JSON text for a DataStore and runs both directions on the IO
 * dispatcher. readFrom reads the whole stream into one string before decoding it, and writeTo
 * encodes the value and writes it through a buffered writer.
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

internal class BehaviorInvocationSerializer(
    override val defaultValue: BehaviorInvocationData,
) : Serializer<BehaviorInvocationData> {
    override suspend fun readFrom(input: InputStream): BehaviorInvocationData = withContext(
        context = Dispatchers.IO
    ) {
        try {
            Json.decodeFromString(
                deserializer = BehaviorInvocationData.serializer(),
                string = input.bufferedReader().readText(),
            )
        } catch (e: SerializationException) {
            Timber.e("Error with local json", e)

            // Turning the SerializationException into a CorruptionException lets the DataStore's
            // corruption handler replace the file with a default value; exceptions of other types
            // are not caught and propagate unchanged.
            throw CorruptionException("Error with local json", e)
        }
    }

    override suspend fun writeTo(
        t: BehaviorInvocationData,
        output: OutputStream,
    ): Unit = withContext(
        context = Dispatchers.IO,
    ) {
        val behaviorInvocationJson =
            Json.encodeToString(
                BehaviorInvocationData.serializer(),
                value = t,
            )

        output.bufferedWriter().let { bufferedWriter ->
            bufferedWriter.write(behaviorInvocationJson)
            // The buffered writer is never closed here, so this flush is what moves the JSON out
            // of its buffer into output; without it, the write could be lost.
            bufferedWriter.flush()
        }
    }
}
