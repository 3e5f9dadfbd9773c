/*
 * Corruption callback that ignores the exception and always returns the same default
 * OnboardingState, which ReplaceFileCorruptionHandler then writes over the unreadable file.
 */
package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.CorruptionException
import com.ralnenix.ogkit.onboarding.OnboardingState

class DefaultCorruptionHandler(private val defaultValue: OnboardingState) :
    (CorruptionException) -> OnboardingState {

    override fun invoke(it: CorruptionException): OnboardingState {
        return defaultValue
    }
}
