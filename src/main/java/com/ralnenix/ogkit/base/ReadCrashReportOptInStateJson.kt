/*
 * Reads the whole stream as text and decodes it into a CrashReportOptInState with the default Json
 * instance. A SerializationException is logged and rethrown as a DataStore CorruptionException,
 * while I/O errors pass through unchanged.
 */
package com.ralnenix.ogkit.base

import androidx.datastore.core.CorruptionException
import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import java.io.FileInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

suspend fun FileInputStream.readCrashReportOptInStateJson() =
    try {
        Json.decodeFromString<CrashReportOptInState>(
            bufferedReader().readText()
        )
    } catch (exception: SerializationException) {
        Timber.e("Error with local json", exception)
        throw CorruptionException("Error with local json", exception)
    }
