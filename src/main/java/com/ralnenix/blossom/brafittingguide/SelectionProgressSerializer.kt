/*
 * Turns selection progress into JSON and back for an androidx DataStore, doing the stream work on
 * the IO dispatcher. Unlike the configuration serializer, its value is never null, so defaultValue
 * must be a real SelectionProgress.
 */
package com.ralnenix.blossom.brafittingguide

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class SelectionProgressSerializer(override val defaultValue: SelectionProgress) :
    Serializer<SelectionProgress> {

    override suspend fun readFrom(input: InputStream): SelectionProgress =
        withContext(Dispatchers.IO) {
            // Reads the whole stream as text. JSON that fails to decode is logged and rethrown as
            // CorruptionException so DataStore can handle the corruption.
            try {
                Json.decodeFromString(
                    SelectionProgress.serializer(),
                    input.bufferedReader().readText(),
                )
            } catch (ex: SerializationException) {
                Timber.e("Error with local json", ex)
                throw CorruptionException("Error with local json", ex)
            }
        }

    override suspend fun writeTo(t: SelectionProgress, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.bufferedWriter().apply {
                write(Json.encodeToString(SelectionProgress.serializer(), t))
                // Flushing pushes out the buffered text, since DataStore, not this writer, closes
                // the stream.
                flush()
            }
        }
    }
}
