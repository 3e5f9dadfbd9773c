package com.ralnenix.ogkit.inbox.data

import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import com.urbanairship.messagecenter.Message as AirshipMessage

/**
 * The inbox messages as the app shows them, read from the Airship inbox in [dataSource].
 */
class InboxRepository(
    val dataSource: AirshipInboxDataSource,
    config: Flow<InboxFeatureConfig>,
    scope: CoroutineScope,
) {
    /** The messages, newest first; icons are shown only when the configuration asks for thumbnails. */
    val messages: Flow<List<Message>> = combine(dataSource.messages, config) { messages, inboxConfig ->
        messages.map { it.toMessage(inboxConfig.shouldShowThumbnails) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    suspend fun findMessageById(id: String): Message? = messages.first().firstOrNull { it.id == id }

    private fun AirshipMessage.toMessage(showThumbnails: Boolean) = Message(
        id = messageId,
        title = title,
        summary = extras[EXTRA_SUMMARY].orEmpty(),
        date = LocalDateTime.ofInstant(Instant.ofEpochMilli(sentDateMS), ZoneId.systemDefault()),
        isRead = isRead,
        icon = listIconUrl,
        showIcon = showThumbnails && listIconUrl != null,
        trackingUrl = extras[EXTRA_TRACKING_URL],
        trackingId = extras[EXTRA_TRACKING_ID],
    )

    private companion object {
        // Keys of the message extras set in the Airship composer.
        const val EXTRA_SUMMARY = "summary"
        const val EXTRA_TRACKING_URL = "trackingUrl"
        const val EXTRA_TRACKING_ID = "trackingId"
    }
}
