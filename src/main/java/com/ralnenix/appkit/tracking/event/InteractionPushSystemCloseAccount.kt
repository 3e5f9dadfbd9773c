package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This event tells the system you no longer want to receive push notifications.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseAccount")
data object PushSystemCloseAccount : Interaction(
    interactionCategory = "PushOptIn",
    interactionScenario = "Account",
    interactionAction = "Decline",
    interactionDimension = null
)
