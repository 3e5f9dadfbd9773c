/*
 * Screen state holding one Airship message-center Message, not the inbox data Message type.
 */
package com.ralnenix.ogkit.inbox.ui

import com.urbanairship.messagecenter.Message

public data class InboxMessageState(
    val message: Message,
)
