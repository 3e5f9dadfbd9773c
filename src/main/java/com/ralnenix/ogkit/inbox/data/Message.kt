/*
 * Immutable inbox message record with display text, read state, an optional icon with a show flag,
 * and optional tracking fields.
 */
package com.ralnenix.ogkit.inbox.data

import java.time.LocalDateTime

public data class Message(
    val id: String,
    val title: String,
    val summary: String,
    val date: LocalDateTime,
    val isRead: Boolean,
    val icon: String?,
    val showIcon: Boolean,
    val trackingUrl: String?,
    val trackingId: String?,
)
