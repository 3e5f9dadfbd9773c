package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries no container or action fields; it directly implements OGEvent.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.LoggedIn")
data object LoggedIn : OGEvent
