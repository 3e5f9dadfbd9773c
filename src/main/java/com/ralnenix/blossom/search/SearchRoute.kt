/*
 * Declares SearchRoute as a singleton, serializable navigation Route carrying no arguments.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation.Route
import kotlinx.serialization.Serializable

@Serializable
data object SearchRoute : Route
