package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Fixed arguments, null fourth; "ScreenViews" in the second position tells this apart.
 */
@Serializable
public data object PushSystemCloseScreenViews : Interaction(
    "PushOptIn",
    "ScreenViews",
    "Decline",
    null,
)
