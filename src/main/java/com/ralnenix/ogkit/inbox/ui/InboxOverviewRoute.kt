/*
 * Serializable Route with one optional deepLink string, null when not given.
 */
package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation.Route
import kotlinx.serialization.Serializable

@Serializable
data class InboxOverviewRoute(
  val deepLink: String? = null
) : Route
