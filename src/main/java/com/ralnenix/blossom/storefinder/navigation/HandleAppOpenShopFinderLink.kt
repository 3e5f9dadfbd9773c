/*
 * Turns incoming app-open links into Jetpack navigation to the store finder overview, but only
 * while the feature is enabled and the URL matches a configured pattern; otherwise it returns
 * null.
 */
package com.ralnenix.blossom.storefinder.navigation

import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

class HandleAppOpenShopFinderLink(
    private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>,
) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        // Both checks read the StateFlow's current value, so configuration changes apply to the
        // next link.
        if (!storeFinderConfig.value.isEnabled ||
            !url.anyMatch(storeFinderConfig.value.supportedUrls)
        ) return null
        return Navigation.JetpackNavigation(url = url, route = StoreFinderRoute)
    }
}
