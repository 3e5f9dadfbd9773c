/*
 * Turns a url that matches a configured matcher into a navigation action for the in-app review,
 * when the feature is enabled. The review is prepared at once and launched later in the given
 * scope, only when the action runs. Returning null leaves the url to other handlers.
 */
package com.ralnenix.ogkit.review

import androidx.core.net.toUri
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class AppReviewUrlHandler(
    val appReview: PlayStoreInAppReview,
    val config: StateFlow<ReviewFeatureConfiguration>,
    val coroutineScope: CoroutineScope,
) : UrlHandler {
    override fun handleUrl(
        parameter: Map<String, String>,
        url: String,
        referrer: String?,
    ): Navigation? {
        // An empty supportedUrls list makes noneMatch true, so every url is declined.
        if (url.noneMatch(config.value.supportedUrls) || !config.value.isEnabled) return null
        // Preparing here, before the action runs, gives the review's preparation time to finish
        // ahead of the launch.
        appReview.prepareAppReview()
        return ActionNavigation(url) {
            coroutineScope.launch {
                appReview.launchAppReview()
            }
        }
    }
}

/**
 * True when none of the matchers matches the url.
 */
private fun String.noneMatch(matchers: List<UrlMatcher>): Boolean = matchers.none { it.matchesUrl(toUri()) }
