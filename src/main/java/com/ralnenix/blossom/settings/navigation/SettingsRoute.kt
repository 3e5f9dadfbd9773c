package com.ralnenix.blossom.settings.navigation

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

/**
 * Type-safe route of the settings screen.
 */
@Serializable
data object SettingsRoute : Navigation.JetpackNavigation.Route
