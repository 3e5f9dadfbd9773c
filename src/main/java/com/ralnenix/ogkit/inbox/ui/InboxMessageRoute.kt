/*
 * Serializable navigation route to one inbox message by id; the deep link is optional.
 */
package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation.Route
import kotlinx.serialization.Serializable

@Serializable
internal data class InboxMessageRoute(
    val messageId: String,
    val deepLink: String? = null,
) : Route
