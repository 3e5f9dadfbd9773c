/*
 * Converts the stored user info between DataStore's byte streams and UTF-8 JSON using
 * kotlinx.serialization. Reads and writes run on the IO dispatcher. A JSON decode failure becomes
 * a CorruptionException, which is how DataStore knows to run the configured corruption handler
 * instead of failing the read.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class UserInfoSerializer(override val defaultValue: PersistableUserInfo) :
    Serializer<PersistableUserInfo> {

    override suspend fun readFrom(input: InputStream): PersistableUserInfo {

        // Only SerializationException is translated here, so I/O errors from the stream still
        // propagate unchanged to DataStore.
        return try {
            withContext(Dispatchers.IO) {
                Json.decodeFromString(
                    PersistableUserInfo.serializer(),
                    input.bufferedReader(Charsets.UTF_8).readText()
                )
            }
        } catch (exception: SerializationException) {
            Timber.e("Error with local json", exception)
            throw CorruptionException("Error with local json", exception)
        }
    }

    override suspend fun writeTo(t: PersistableUserInfo, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.bufferedWriter(Charsets.UTF_8).apply {
                write(Json.encodeToString(PersistableUserInfo.serializer(), t))
                // The writer is never closed here, so without this flush buffered characters could
                // stay in the writer and never reach the stream.
                flush()
            }
        }
    }
}
