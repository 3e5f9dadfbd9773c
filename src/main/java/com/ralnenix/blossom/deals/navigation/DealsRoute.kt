/*
 * Holds the campaign id that the URL handler passes to the deals screen.
 */
package com.ralnenix.blossom.deals.navigation

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data class DealsRoute(val campaignId: String) : Navigation.JetpackNavigation.Route
