package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Inbox screen with the "Overview" sub-view; shares PageType.Inbox with any other inbox screens.
 */
@Serializable
data object InAppInboxOverview : View.Screen(PageType.Inbox, "Overview")
