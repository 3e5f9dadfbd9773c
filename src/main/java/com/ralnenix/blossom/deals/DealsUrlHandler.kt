/*
 * Maps an incoming URL to the deals destination. It reads the current configuration on each call
 * and returns null unless the URL matches supportedUrls and the feature is enabled.
 */
package com.ralnenix.blossom.deals

import android.net.Uri
import com.ralnenix.blossom.deals.navigation.DealsRoute
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

class DealsUrlHandler(private val config: StateFlow<DealsFeatureConfiguration>) : UrlHandler {

    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        val isConfigured = url.anyMatch(config.value.supportedUrls)
        val isActive = config.value.isEnabled

        // Rejects the URL when it matches no supported URL or when the feature is disabled.
        if (!isConfigured || !isActive) {
            return null
        }

        val pathSegments = Uri.parse(url).pathSegments

        // Only the first path segment becomes the campaign id: a path /summer/x yields
        // DealsRoute("summer"), and a URL with no path returns null.
        return pathSegments.firstOrNull()?.let {
            Navigation.JetpackNavigation(
                url = "app://deals",
                route = DealsRoute(it)
            )
        }
    }
}
