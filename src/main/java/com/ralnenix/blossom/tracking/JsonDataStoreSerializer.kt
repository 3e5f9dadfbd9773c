/*
 * Persists a UUID as a single JSON string in a DataStore file. writeTo encodes the UUID's text
 * form, and readFrom decodes that string and parses it back, both on the IO dispatcher.
 */
package com.ralnenix.blossom.tracking

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

class JsonDataStoreSerializer(override val defaultValue: UUID) : Serializer<UUID> {

    override suspend fun readFrom(input: InputStream): UUID {
        return withContext(Dispatchers.IO) {
            try {
                // bufferedReader defaults to UTF-8, which matches the bytes that writeTo writes.
                val inputJSON = input.bufferedReader().readText()
                // For example, the quoted text "123e4567-e89b-12d3-a456-426614174000" decodes to
                // that string and is then parsed into the same UUID.
                UUID.fromString(Json.Default.decodeFromString<String>(inputJSON))
            } catch (e: SerializationException) {
                Timber.e("Error with local json", e)
                // Throwing CorruptionException lets a configured corruption handler replace the
                // stored data instead of failing the read.
                throw CorruptionException("Error with local json", e)
            }
        }
    }

    override suspend fun writeTo(t: UUID, output: OutputStream) {
        withContext(Dispatchers.IO) {
            // Writes the UUID as a JSON string in UTF-8 bytes (kotlinx has no UUID serializer); the
            // stream is left open here.
            output.write(Json.Default.encodeToString(t.toString()).encodeToByteArray())
        }
    }

}
