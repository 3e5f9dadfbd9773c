package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shares the "Unlock" action with Tap and Scratch; "Shake" distinguishes it.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockShake")
data object DealsUnlockShake : Interaction(
    container = "Deals",
    item = null,
    action = "Unlock",
    name = "Shake",
)
