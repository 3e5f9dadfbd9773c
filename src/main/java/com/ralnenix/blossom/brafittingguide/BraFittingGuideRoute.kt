/*
 * Serializable singleton route that identifies the bra fitting guide destination.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation.Route

import kotlinx.serialization.Serializable

@Serializable
data object BraFittingGuideRoute : Route
