/*
 * Decodes the whole file as one JSON string literal; only a SerializationException is rewrapped as
 * CorruptionException, so DataStore sees bad content as corruption while I/O errors pass through
 * unchanged.
 */
package com.ralnenix.appkit

import androidx.datastore.core.CorruptionException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okio.BufferedSource

/**
 * @suppress
 */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun OGAppKitSdkKtBaseModuleInlinedJsonDataStoreRead(source: BufferedSource): String = try {
    Json.decodeFromString<String>(source.readUtf8())
} catch (exception: SerializationException) {
    throw CorruptionException("Error with local json", exception)
}
