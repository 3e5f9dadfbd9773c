package com.ralnenix.ogkit.base

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * A DataStore that keeps a [T] as JSON in the file [fileName] (by default named after the type);
 * a file that cannot be read starts over from [defaultValue].
 */
inline fun <reified T> jsonDataStore(
    context: Context,
    defaultValue: T,
    fileName: String = "${T::class.java.simpleName}.json",
): DataStore<T> = DataStoreFactory.create(
    serializer = JsonSerializer(serializer<T>(), defaultValue),
    corruptionHandler = ReplaceFileCorruptionHandler { defaultValue },
    produceFile = { context.dataStoreFile(fileName) },
)

/** Reads and writes a [T] as JSON text on the IO dispatcher. */
class JsonSerializer<T>(private val serializer: KSerializer<T>, override val defaultValue: T) : Serializer<T> {
    override suspend fun readFrom(input: InputStream): T = withContext(Dispatchers.IO) {
        try {
            Json.decodeFromString(serializer, input.bufferedReader().readText())
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read stored json", e)
        }
    }

    override suspend fun writeTo(t: T, output: OutputStream) = withContext(Dispatchers.IO) {
        output.bufferedWriter().apply { write(Json.encodeToString(serializer, t)) }.flush()
    }
}
