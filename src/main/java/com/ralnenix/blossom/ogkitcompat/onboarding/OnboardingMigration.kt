package com.ralnenix.blossom.ogkitcompat.onboarding

import androidx.datastore.migrations.SharedPreferencesView
import com.ralnenix.ogkit.onboarding.OnboardingState

object OnboardingMigration {

    /*
    This migration takes the necessary preferences and composes a new OnboardingState for the data store.
     */
    val migrateOnboardingState: suspend (SharedPreferencesView, OnboardingState) -> OnboardingState = { sharedPrefs, _ ->
        val SEEN_FIRST_LAUNCH = "com.ralnenix.blossom.main.SEEN_FIRST_LAUNCH"
        OnboardingState(sharedPrefs.getBoolean(SEEN_FIRST_LAUNCH, false))
    }
}
