package com.ralnenix.ogkit.inbox.data

import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.getMessageCenter
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.urbanairship.messagecenter.Inbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import com.urbanairship.messagecenter.Message as AirshipMessage

/**
 * The Airship message center inbox, reached once Airship has taken off.
 */
class AirshipInboxDataSource(
    private val airshipProvider: AirshipProvider,
    val config: StateFlow<InboxFeatureConfig>,
    scope: CoroutineScope,
) {
    suspend fun getInbox(): Inbox = airshipProvider.getMessageCenter().inbox

    /** The inbox messages, again on every inbox change. */
    val messages: Flow<List<AirshipMessage>> = callbackFlow {
        val inbox = getInbox()
        val listener = Inbox.InboxListener { trySend(inbox.messages) }
        inbox.addListener(listener)
        send(inbox.messages)
        awaitClose { inbox.removeListener(listener) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /** Asks Airship to refresh the inbox; changes arrive through [messages]. */
    suspend fun fetchMessages() {
        getInbox().fetchMessages()
    }
}
