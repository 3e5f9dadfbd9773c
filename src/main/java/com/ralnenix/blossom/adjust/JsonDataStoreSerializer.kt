/*
 * DataStore serializer that stores the value as UTF-8 JSON in the TrackingIds shape, running reads
 * and writes on the IO dispatcher. Reading always decodes a TrackingIds. Writing encodes the value
 * with the TrackingIds serializer, then streams the text out through a buffered writer. DataStore
 * uses defaultValue when no file exists yet.
 */
package com.ralnenix.blossom.adjust

import androidx.datastore.core.Serializer
import java.io.BufferedWriter
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

class JsonDataStoreSerializer(override val defaultValue: Any) : Serializer<Any> {

    override suspend fun readFrom(input: InputStream): Any =
        withContext(Dispatchers.IO) {
            // Malformed JSON or JSON in a different shape makes decoding throw out of readFrom.
            Json.Default.decodeFromStream<TrackingIds>(input)
        }

    override suspend fun writeTo(t: Any, output: OutputStream) {
        withContext(Dispatchers.IO) {
            // The stored value is always a TrackingIds instance; the serializer is used untyped here.
            @Suppress("UNCHECKED_CAST")
            val json = Json.Default.encodeToString(TrackingIds.serializer() as KSerializer<Any>, t)
            BufferedWriter(OutputStreamWriter(output, Charsets.UTF_8), 8192).apply {
                write(json)
                // The writer is never closed, so this flush is what moves the buffered JSON into
                // output before writeTo returns.
                flush()
            }
        }
    }
}
