package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation.Route
import kotlinx.serialization.Serializable

/**
 * Navigation route for displaying web content.
 *
 * @property url The URL to load in the WebView
 * @property referrerUrl Optional referrer URL
 */
@Serializable
data class WebRoute(
    val url: String,
    val referrerUrl: String? = null,
) : Route
