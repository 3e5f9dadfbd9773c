/*
 * Claims a URL only when the recommendation configuration allows it, and reads the latest
 * configuration on every call.
 */
package com.ralnenix.blossom.ogkitcompat.recommendation

import android.net.Uri
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.navigation.VoidNavigation
import com.ralnenix.ogkit.sharing.Sharing
import kotlinx.coroutines.flow.StateFlow

/** Shares a link that the configuration names as a recommendation, and stays on the page. */
class RecommendationUrlHandler(
    private val sharing: Sharing,
    private val l10n: OGL10n,
    private val config: StateFlow<RecommendationFeatureConfiguration>,
) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        val configuration = config.value
        // Returns null when the feature is off or no matcher accepts the URL, which leaves the URL
        // to other handlers. The URL is parsed again for each matcher it is checked against.
        if (!configuration.isEnabled || configuration.supportedUrls.none { it.matchesUrl(Uri.parse(url)) }) return null
        sharing.shareWithCurrentActivity(url, l10n.resolve("recommendation.title"))
        // The URL has been handled, but there is no page to go to.
        return VoidNavigation
    }
}
