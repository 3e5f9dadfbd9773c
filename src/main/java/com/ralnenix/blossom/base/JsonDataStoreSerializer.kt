/*
 * Converts MotionOptions to and from JSON text for a DataStore, running the blocking stream work
 * on the IO dispatcher.
 */
package com.ralnenix.blossom.base

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.ralnenix.blossom.base.accessibility.MotionOptions
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class JsonDataStoreSerializer(override val defaultValue: MotionOptions) : Serializer<MotionOptions> {

    /**
     * Only SerializationException is converted. Rethrowing it as CorruptionException lets
     * DataStore call its corruption handler instead of failing the read, while other exceptions
     * still propagate.
     */
    override suspend fun readFrom(input: InputStream): MotionOptions {
        return withContext(Dispatchers.IO) {
            try {
                Json.decodeFromString(
                    MotionOptions.serializer(),
                    input.bufferedReader().readText()
                )
            } catch (e: SerializationException) {
                Timber.e("Error with local json", e)
                throw CorruptionException("Error with local json", e)
            }
        }
    }

    override suspend fun writeTo(t: MotionOptions, output: OutputStream) {
        return withContext(Dispatchers.IO) {
            // The writer is flushed but not closed, so the buffered text reaches the stream, which
            // DataStore owns and closes.
            output.bufferedWriter()
                .apply { write(Json.encodeToString(MotionOptions.serializer(), t)) }
                .flush()
        }
    }
}
