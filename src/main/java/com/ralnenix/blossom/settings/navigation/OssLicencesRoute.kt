package com.ralnenix.blossom.settings.navigation

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

/**
 * Type-safe route of the open source licences screen.
 */
@Serializable
data object OssLicencesRoute : Navigation.JetpackNavigation.Route
