package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Pairs with PushSystemCloseScreenViews; it differs only in "Confirm" versus "Decline".
 */
@Serializable
public data object PushSystemConfirmScreenViews : Interaction(
    "PushOptIn",
    "ScreenViews",
    "Confirm",
    null,
)
