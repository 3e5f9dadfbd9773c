/*
 * Converts search history to JSON text and back for a DataStore, doing the stream work on the IO
 * dispatcher. A read whose JSON fails to decode is logged and rethrown as a CorruptionException,
 * so the DataStore's corruption handling can take over.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.data.history.SearchHistory

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import timber.log.Timber

class SearchHistorySerializer(
    override val defaultValue: SearchHistory,
) : Serializer<SearchHistory> {

    override suspend fun readFrom(input: InputStream): SearchHistory {
        return withContext(Dispatchers.IO) {
            try {
                Json.decodeFromString(
                    SearchHistory.serializer(),
                    input.bufferedReader()
                        .readText())
            } catch (e: SerializationException) {
                Timber.e("Error with local json", e)
                throw CorruptionException("Error with local json", e)
            }
        }
    }

    override suspend fun writeTo(t: SearchHistory, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.bufferedWriter()
                .apply {
                    write(
                        Json.encodeToString(SearchHistory.serializer(), t)
                    )
                    // The writer is not closed, so flushing pushes the buffered text into the
                    // stream before returning.
                    flush()
                }
        }
    }
}
