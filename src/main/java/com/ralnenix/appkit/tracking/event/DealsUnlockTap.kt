package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name "Tap" is what separates this from the other Unlock interactions.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockTap")
data object DealsUnlockTap : Interaction(
    container = "Deals",
    item = null,
    action = "Unlock",
    name = "Tap",
)
