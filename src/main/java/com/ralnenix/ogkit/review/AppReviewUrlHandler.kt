package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import io.ktor.util.noneMatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.launch

internal class AppReviewUrlHandler(
    val appReview: PlayStoreInAppReview,
    val config: ReadonlyStateFlow<ReviewFeatureConfiguration>,
    val coroutineScope: CoroutineScope,
) : UrlHandler {
    override fun handleUrl(
        parameter: Map<out Any?, Any?>,
        url: String,
        intent: String?,
    ): Navigation? {
        // Declines the URL, returning null, unless it matches a supported pattern and the feature
        // is enabled.
        if (url.noneMatch(config.value.supportedUrls) || !config.value.isEnabled) return null
        // Preparation starts right away so that the review is ready by the time the navigation
        // action runs.
        appReview.prepareAppReview()
        return ActionNavigation(url) {
            // The launch suspends, so it runs in the injected scope rather than blocking the
            // navigation callback.
            coroutineScope.launch {
                appReview.launchAppReview()
            }
        }
    }
}
