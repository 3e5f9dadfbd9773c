/*
 * Turns OkHttp-free file persistence into a typed store: the reified overload takes the serializer
 * from the type and hands it to the explicit overload, which gives DataStoreFactory a
 * JsonSerializer, a corruption handler and the file. JsonSerializer reads the whole file as a
 * string and decodes it with the shared lenientJson, and writes the encoded text back as bytes. A
 * decoding failure is rethrown as CorruptionException, the signal that makes
 * ReplaceFileCorruptionHandler write defaultValue over the unreadable file.
 */
package com.ralnenix.ogkit.base.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import com.ralnenix.ogkit.base.util.lenientJson
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer

/**
 * A DataStore that keeps one [T] as JSON in the file "[name].json"; [defaultValue] is read while the
 * file is missing and replaces a file that cannot be parsed.
 */
inline fun <reified T> jsonDataStore(context: Context, name: String, defaultValue: T): DataStore<T> =
    jsonDataStore(context, name, defaultValue, serializer<T>())

/**
 * Each call creates a new DataStore, and DataStore allows only one active instance per file in a
 * process, so one store per name is kept.
 */
fun <T> jsonDataStore(context: Context, name: String, defaultValue: T, serializer: KSerializer<T>): DataStore<T> =
    DataStoreFactory.create(
        serializer = JsonSerializer(defaultValue, serializer),
        corruptionHandler = ReplaceFileCorruptionHandler { defaultValue },
        produceFile = { context.dataStoreFile("$name.json") },
    )

internal class JsonSerializer<T>(
    override val defaultValue: T,
    private val serializer: KSerializer<T>,
) : Serializer<T> {
    override suspend fun readFrom(input: InputStream): T = try {
        lenientJson.decodeFromString(serializer, input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        // An IOException while reading the stream is not caught here, so it fails the read instead
        // of replacing the file.
        throw CorruptionException("Cannot read JSON data store", e)
    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        // Written as UTF-8 bytes, the counterpart of decodeToString in readFrom.
        output.write(lenientJson.encodeToString(serializer, t).encodeToByteArray())
    }
}
