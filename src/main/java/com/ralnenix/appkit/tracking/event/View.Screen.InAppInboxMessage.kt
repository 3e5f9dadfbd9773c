package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen showing an individual in-app message.
 */
@Serializable
data object InAppInboxMessage : View.Screen(
    pageType = PageType.Inbox,
    pageTitle = "Message"
)
