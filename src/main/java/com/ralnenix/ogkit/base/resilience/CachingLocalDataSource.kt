/*
 * Stores values as JSON strings in a preferences DataStore, with one key per cache name.
 * saveCacheEntry encodes the value, then encodes it again inside a SavedCacheEntry that also holds
 * the save time. readCachedData reverses both steps and rebuilds a CacheEntry.
 */
package com.ralnenix.ogkit.base.resilience

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

internal class CachingLocalDataSource(
    private val preferenceDataStore: DataStore<Preferences>,
) {
    suspend fun <T> readCachedData(
        cacheName: String,
        serializer: KSerializer<T>,
    ): Either<CacheEntry?> {
        return try {
            // A missing key gives a null entry, which still counts as Success.
            val cacheEntry = preferenceDataStore.data.first()[stringPreferencesKey(cacheName)]?.let { savedCacheEntry ->
                val savedEntry = Json.decodeFromString<SavedCacheEntry>(savedCacheEntry)
                CacheEntry(
                    timestamp = LocalDateTime.parse(savedEntry.timestamp),
                    value = Json.decodeFromString(serializer, savedEntry.value),
                )
            }

            Either.Success(
                value = cacheEntry,
            )
        } catch (e: Throwable) {
            // Any read, JSON or timestamp parse failure ends here as an Error.
            Timber.e(e, "Error while reading Cache $cacheName")
            Either.Error(
                error = OGKitError.UnexpectedException(e),
            )
        }
    }

    suspend fun <T> saveCacheEntry(
        cacheName: String,
        data: T,
        serializer: KSerializer<T>,
    ) {
        try {
            // The timestamp is the local time of the write.
            preferenceDataStore.edit { prefs ->
                prefs[stringPreferencesKey(cacheName)] = Json.encodeToString(
                    SavedCacheEntry.serializer(),
                    SavedCacheEntry(
                        timestamp = LocalDateTime.now().toString(),
                        value = Json.encodeToString(serializer, data),
                    ),
                )
            }
        } catch (e: Exception) {
            // Write failures are only logged, and the caller is not told the save failed.
            Timber.e(e, "Error while writing to cache $cacheName")
        }
    }
}
