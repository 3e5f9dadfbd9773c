/*
 * Turns BuildInfo into JSON text and back for a DataStore, running the stream work on the IO
 * dispatcher; malformed stored JSON surfaces as a CorruptionException.
 */
package com.ralnenix.blossom.firebaseconfig

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore returns defaultValue while no file exists yet.
 */
internal class BuildInfoSerializer(override val defaultValue: BuildInfo) : Serializer<BuildInfo> {

    override suspend fun readFrom(input: InputStream): BuildInfo {
        return try {
            withContext(Dispatchers.IO) {
                Json.decodeFromString(
                    BuildInfo.serializer(), input.bufferedReader().readText()
                )
            }
        } catch (e: SerializationException) {
            Timber.e("Error with local json", e)
            // DataStore passes only CorruptionException to its corruption handler, which in this
            // package swaps in the default value.
            throw CorruptionException("Error with local json", e)
        }
    }

    override suspend fun writeTo(t: BuildInfo, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.bufferedWriter().apply {
                write(Json.encodeToString(BuildInfo.serializer(), t))
                // The writer is flushed but not closed, leaving the stream open for its caller.
                flush()
            }
        }
    }
}
