package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No item is attached, so this event does not say which inbox message was deleted.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DeleteInboxMessage")
data object DeleteInboxMessage : Interaction(
    container = "Inbox",
    item = null,
    action = "DeleteMessage",
    name = null,
)
