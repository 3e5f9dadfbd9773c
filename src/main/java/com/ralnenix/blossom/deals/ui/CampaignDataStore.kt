package com.ralnenix.blossom.deals.ui

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class CampaignDataStore(private val dataStore: DataStore<Map<String, Instant>>) {
    // True if the onboarding for this campaign was already shown on the same local calendar day as [now].
    suspend fun didShowOnboarding(campaignId: String, now: Instant): Boolean {
        val showedOnboardingAt = dataStore.data.first()[campaignId] ?: return false

        // Both instants are converted in the same current system zone, so a change of device time
        // zone can move the day boundary and change the result.
        val timeZone = TimeZone.currentSystemDefault()
        return showedOnboardingAt.toLocalDateTime(
            timeZone,
        ).date ==
            now.toLocalDateTime(
                timeZone,
            ).date
    }

    suspend fun onFinishOnboarding(campaignId: String) {
        // Adds or overwrites only this campaign's entry and keeps the timestamps of all other
        // campaigns; the store's serializer writes a HashMap.
        dataStore.updateData { current ->
            HashMap(current + (campaignId to Clock.System.now()))
        }
    }
}
