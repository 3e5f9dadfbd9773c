/*
 * Lets a component decide, while the splash runs, whether the regular app start goes ahead or gets
 * replaced by its own activity.
 */
package com.ralnenix.ogkit.splash

import com.ralnenix.ogkit.base.util.FutureIntent

interface SplashContributor {
    suspend fun getResult(): Result

    sealed class Result {

        data object Ok : Result()

        /**
         * Carries the intent to start instead, plus how this veto ranks.
         */
        data class VetoRegularAppStart(val target: SplashVetoTarget.ActivityTarget, val priority: VetoPriority) : Result()
    }

    class SplashVetoTarget {
        data class ActivityTarget(val futureIntent: FutureIntent)
    }

    enum class VetoPriority(private val value: Int) {
        PREVENT_APP_START(1),
        INITIAL_ONBOARDING(2),
        OTHER(3)
    }
}
