/*
 * Turns the nullable guide configuration into JSON and back for an androidx DataStore, doing the
 * stream work on the IO dispatcher. DataStore calls readFrom when it loads and writeTo on each
 * update.
 */
package com.ralnenix.blossom.brafittingguide

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfig
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import timber.log.Timber

internal class BraFittingGuideConfigSerializer(
    override val defaultValue: BraFittingGuideConfig?,
) : Serializer<BraFittingGuideConfig?> {

    override suspend fun readFrom(input: InputStream): BraFittingGuideConfig? =
        withContext(Dispatchers.IO) {
            try {
                // The nullable serializer lets a stored JSON null decode back to null instead of
                // failing.
                Json.decodeFromString(
                    BraFittingGuideConfig.serializer().nullable,
                    input.bufferedReader().readText(),
                )
            } catch (ex: SerializationException) {
                Timber.e("Error with local json", ex)
                // Only decoding failures become CorruptionException; I/O errors pass through as
                // thrown.
                throw CorruptionException("Error with local json", ex)
            }
        }

    override suspend fun writeTo(t: BraFittingGuideConfig?, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.bufferedWriter().apply {
                write(
                    Json.encodeToString(
                        BraFittingGuideConfig.serializer().nullable,
                        t,
                    ),
                )
                // The writer is flushed but never closed, because DataStore owns and closes the
                // output stream.
                flush()
            }
        }
    }
}
