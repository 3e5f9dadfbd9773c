package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Pairs with PushSystemCloseOnboarding; the two differ only in "Confirm" versus "Decline".
 */
@Serializable
public data object PushSystemConfirmOnboarding : Interaction(
    "PushOptIn",
    "Onboarding",
    "Confirm",
    null,
)
