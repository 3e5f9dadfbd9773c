/*
 * Decodes a SelectionProgress from a UTF-8 JSON input stream, logging serialization failures and
 * turning them into DataStore CorruptionExceptions.
 */
package com.ralnenix.blossom.brafittingguide

import androidx.datastore.core.CorruptionException

import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress

import java.io.InputStream

import kotlin.text.Charsets

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import timber.log.Timber

/**
 * Extension method to read Json  from an input stream
 */
private suspend fun InputStream.readSelectionProgress(): SelectionProgress = try {
    // The whole stream is read into one string before decoding, and the suppression only silences
    // the blocking-call inspection.
    @Suppress("BlockingMethodInNonBlockingContext")
    Json.decodeFromString(SelectionProgress.serializer(), bufferedReader(Charsets.UTF_8).readText())
} catch (exception: SerializationException) {
    Timber.e("Error with local json", exception)
    // Rethrowing as CorruptionException hands the failure to DataStore's corruption handling,
    // while exception types other than SerializationException propagate unchanged.
    throw CorruptionException("Error with local json", exception)
}
