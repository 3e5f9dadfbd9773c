package com.ralnenix.ogkit.navigation

import android.net.Uri

/**
 * This is the default UrlHandler when no other Handler is registered
 */
class DefaultCustomTabUrlHandler : UrlHandler {

    /**
     * This handler never returns null, so every URL it receives opens in a custom tab.
     */
    override val priority = Int.MAX_VALUE

    override fun handleUrl(
        parameter: Map<String, String>,
        url: String,
        referer: String?
    ): Navigation? {

        val sanitizedUrl = url.stripAppSchemeFromUrl()
        return ExternalNavigation(Uri.parse(sanitizedUrl), openInCustomTab = true, popPredecessor = false)
    }
}
