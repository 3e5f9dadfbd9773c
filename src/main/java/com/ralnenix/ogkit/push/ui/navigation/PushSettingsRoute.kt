/*
 * Typed route for push settings, where url is optional and defaults to null.
 */
package com.ralnenix.ogkit.push.ui.navigation

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data class PushSettingsRoute(
    val url: String? = null,
) : Navigation.JetpackNavigation.Route
