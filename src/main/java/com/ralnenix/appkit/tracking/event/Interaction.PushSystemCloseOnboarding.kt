package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Singleton event with fixed "PushOptIn" arguments; only the second argument varies among these.
 */
@Serializable
public data object PushSystemCloseOnboarding : Interaction(
    "PushOptIn",
    "Onboarding",
    "Decline",
    null,
)
