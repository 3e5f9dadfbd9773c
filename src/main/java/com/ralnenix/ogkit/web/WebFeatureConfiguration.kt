/*
 * Holds the web feature's settings as an immutable, serializable value that implements
 * FeatureConfiguration.
 */
package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization uses that default for any key missing
 * from the input. Each URL rule defaults to an empty UrlMatcher list, and the feature starts
 * enabled under the identifier "web".
 */
@Serializable
data class WebFeatureConfiguration(
    val disableSwipeToRefresh: List<UrlMatcher> = emptyList(),
    val restrictWebViewSavedStateSize: Boolean = true,
    val maxWebViewSavedStateSize: Int = 80_000,
    val enableLargeScreenOptimization: List<UrlMatcher> = emptyList(),
    val emitFakePageEventsForCSR: Boolean = false,
    val emitFakePageNavigationOnWebHistoryChange: List<UrlMatcher> = emptyList(),
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val reloadOnAppearUrls: List<UrlMatcher> = emptyList(),
    val popBackStackUrls: List<UrlMatcher> = emptyList(),
    val disabledWebviewBackstackUrls: List<UrlMatcher> = emptyList(),
    val sharingType: SharingType = SharingType.TOOLBAR,
    val reuseExistingWebViews: Boolean = false,
    override val isEnabled: Boolean = true,
    override val identifier: String = "web",
) : FeatureConfiguration
