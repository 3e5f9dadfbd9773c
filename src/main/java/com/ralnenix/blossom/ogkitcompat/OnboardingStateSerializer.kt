/*
 * Reads and writes OnboardingState as JSON text for a DataStore. readFrom decodes the whole stream
 * and turns decoding failures into CorruptionException, which lets the store's corruption handler
 * reset the file. writeTo encodes the state and flushes a buffered writer into the stream the
 * store supplies. Both run on the IO dispatcher.
 */
package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.ralnenix.ogkit.onboarding.OnboardingState
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class OnboardingStateSerializer(override val defaultValue: OnboardingState) :
    Serializer<OnboardingState> {

    /**
     * Only SerializationException is converted; I/O errors from reading the stream reach the
     * DataStore caller unchanged.
     */
    override suspend fun readFrom(input: InputStream): OnboardingState {
        return withContext(Dispatchers.IO) {
            try {
                // Json.Default rejects unknown keys, so a file containing an extra field is
                // treated as corrupt and reset to the default.
                val json = Json.Default
                val decodeFromString = json.decodeFromString(
                    deserializer = OnboardingState.serializer(),
                    string = input.bufferedReader().readText(),
                )

                decodeFromString
            } catch (serialization: SerializationException) {
                Timber.e("Error with local json", serialization)
                throw CorruptionException("Error with local json", serialization)
            }
        }
    }

    override suspend fun writeTo(t: OnboardingState, output: OutputStream) {
        withContext(Dispatchers.IO) {
            val json = Json.Default

            // The writer is flushed but not closed, leaving the stream to the DataStore that
            // opened it. Without flush, buffered text could stay unwritten.
            output.writer().buffered()
                .apply {
                    write(
                        json.encodeToString(
                            serializer = OnboardingState.serializer(),
                            value = t,
                        ),
                    )
                }
                .flush()
        }
    }
}
