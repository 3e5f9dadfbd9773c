package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Unlike the other close events, the third argument here is "Close", not "Decline".
 */
@Serializable
public data object PushSystemCloseInbox : Interaction(
    "PushOptIn",
    "Inbox",
    "Close",
    null,
)
