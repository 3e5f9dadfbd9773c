package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The third argument is "Okay", where the other confirm events use "Confirm".
 */
@Serializable
public data object PushSystemConfirmInbox : Interaction(
    "PushOptIn",
    "Inbox",
    "Okay",
    null,
)
