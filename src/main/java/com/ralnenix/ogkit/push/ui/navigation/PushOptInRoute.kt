/*
 * Typed route for the opt-in dialog, whose Type field relies on the contributor's custom NavType.
 */
package com.ralnenix.ogkit.push.ui.navigation

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import kotlinx.serialization.Serializable

@Serializable
data class PushOptInRoute(
    val type: PushOptInNavArgs.Type,
) : Navigation.JetpackNavigation.Route
