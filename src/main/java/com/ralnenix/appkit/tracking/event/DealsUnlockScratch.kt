package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One of three Unlock events; the name records which gesture unlocked the deal.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockScratch")
data object DealsUnlockScratch : Interaction(
    container = "Deals",
    item = null,
    action = "Unlock",
    name = "Scratch",
)
