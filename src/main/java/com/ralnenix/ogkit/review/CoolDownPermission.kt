/*
 * Decides whether an in-app review may be requested: the time of the last review is kept in a
 * DataStore, and a configured number of days must pass after it before another is allowed.
 */
package com.ralnenix.ogkit.review

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.time.Clock
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CoolDownPermission(
    private val dataStore: DataStore<Preferences>,
    private val config: StateFlow<ReviewFeatureConfiguration>,
) : AppReviewPermission {
    private val clock = Clock.systemUTC()

    override suspend fun isAppReviewPermitted(): Boolean {
        // A missing key or a failed read both give null, so a first request or a read error is
        // permitted.
        val lastRequest = dataStore.data
            .map { preferences -> preferences[timestampKey]?.let { Instant.ofEpochMilli(it) } }
            .catch { emit(null) }
            .firstOrNull()
        val now = Instant.now(clock)
        return if (lastRequest != null) {
            val requiredCooldown = config.value.coolDownDurationInDays.toDuration(DurationUnit.DAYS)
            val converted = requiredCooldown.toComponents { seconds, nanoseconds ->
                java.time.Duration.ofSeconds(seconds, nanoseconds.toLong())
            }
            // The comparison is strict: with a 30-day cool-down after a review at day 0, day 31
            // gives day 1 and permits, but day 30 gives day 0 and refuses.
            now.minus(converted).isAfter(lastRequest)
        } else {
            true
        }
    }

    override suspend fun onAppReview() {
        dataStore.edit { preferences ->
            preferences[timestampKey] = Instant.now().toEpochMilli()
        }
    }

    companion object {
        private val timestampKey = longPreferencesKey("coolDownAppReviewPermissionTimestamp")
    }
}
