package com.ralnenix.blossom.deals

import android.net.Uri
import coil3.compose.noneMatch
import com.ralnenix.blossom.deals.navigation.DealsRoute
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

class DealsUrlHandler(private val config: StateFlow<DealsFeatureConfiguration>) : UrlHandler {

    override fun handleUrl(parameter: Map<String, String?>, url: String, urlPrefix: String?): Navigation? {
        // The URL counts as configured when it matches at least one of the supported URLs; the
        // feature must also be enabled.
        val isConfigured = !url.noneMatch(config.value.supportedUrls)
        val isActive = config.value.isEnabled

        if (!isConfigured || !isActive) {
            return null
        }

        val pathSegments = Uri.parse(url).pathSegments

        // The first path segment becomes the campaign id; a URL without any path segment yields no
        // navigation.
        return pathSegments.firstOrNull()?.let {
            Navigation.JetpackNavigation(
                deeplink = "app://deals",
                route = DealsRoute(it)
            )
        }
    }
}
