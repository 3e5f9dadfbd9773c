/*
 * A route to the store list with no arguments, and the target of matching app-open links.
 */
package com.ralnenix.blossom.storefinder.navigation

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data object StoreFinderRoute : Navigation.JetpackNavigation.Route
