package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Inbox Message opened.
 */
@Serializable
public data object OpenInboxMessage : Interaction(feature = "Inbox", elementType = "SelectMessage", )
