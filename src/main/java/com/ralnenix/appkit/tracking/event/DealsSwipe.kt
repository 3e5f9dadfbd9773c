package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A swipe has no name, so only container and action identify this event.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSwipe")
data object DealsSwipe : Interaction(
    container = "Deals",
    item = null,
    action = "Swipe",
    name = null,
)
