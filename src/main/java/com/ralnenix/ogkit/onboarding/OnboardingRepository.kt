package com.ralnenix.ogkit.onboarding

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

open class OnboardingRepository(
    // Provides the data to decide, if onboarding should be shown
    private val configFlow: Flow<OnboardingFeatureConfig>,
    // Provides the dataStore, which knows, if the onboarding sequence has already been displayed
    private val storage: DataStore<OnboardingState>,
) {
    /**
     * Waits for the first config emission; suspends until config is available.
     */
    open suspend fun shouldDisplayOnboarding(): Boolean {
        val config = configFlow.first()
        if (!config.isEnabled) {
            // the onboarding should not be shown,
            // if it is not enabled in the config
            return false
        }
        // Missing or unhandled state counts as not shown, so onboarding appears on a fresh
        // install.
        return storage.data.firstOrNull()?.onboardingHandled != true
    }

    /**
     * Replaces the whole state rather than copying it, so any other field resets to its default.
     */
    suspend fun onOnboardingHandled() {
        storage.updateData {
            OnboardingState(onboardingHandled = true)
        }
    }
}
