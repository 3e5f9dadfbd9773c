/*
 * Claims a URL when the current configuration is enabled and anyMatch accepts it against
 * supportedUrls, and then navigates to an AssortmentRoute without a storedEntryKey; otherwise it
 * returns null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation
import com.ralnenix.ogkit.navigation.UrlHandler

import com.ralnenix.ogkit.base.configuration.anyMatch

import kotlinx.coroutines.flow.StateFlow

class AssortmentUrlHandler(
    private val config: StateFlow<AssortmentFeatureConfiguration>,
) : UrlHandler {
    /**
     * Reads config.value on each call, so configuration updates apply to the next handled URL.
     */
    override fun handleUrl(
        parameter: Map<String, String>,
        url: String,
        navigationCause: String?,
    ): Navigation? =
        if (config.value.isEnabled && url.anyMatch(config.value.supportedUrls)) {
            JetpackNavigation(url = url, route = AssortmentRoute())
        } else {
            null
        }
}
