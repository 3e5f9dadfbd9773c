package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object PPLConfirmInbox : Interaction(feature = "PushInfoLayer", screenName = "Inbox", elementType = "Okay", )
