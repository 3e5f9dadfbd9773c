/*
 * Serializable record holding one flag for whether onboarding has been handled.
 */
package com.ralnenix.ogkit.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingState(
    val onboardingHandled: Boolean
)
