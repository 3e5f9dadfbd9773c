package com.ralnenix.ogkit.web.webview

import android.view.accessibility.AccessibilityManager
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.network.UserAgentProvider
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.web.FallbackUrlProvider
import com.ralnenix.ogkit.web.UrlToTitleMapping
import com.ralnenix.ogkit.web.WebFeatureConfiguration
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewController
import kotlinx.coroutines.flow.Flow

/**
 * Groups everything a web view model needs, so callers pass one object instead of thirteen
 * arguments. Base URL settings come in as a flow, so a consumer sees changes while it is
 * collecting.
 */
class WebViewModelDependencies(
    val baseUrlConfigFlow: Flow<BaseUrlFeatureConfiguration>,
    val webConfigFlow: Flow<WebFeatureConfiguration>,
    val basicAuthConfigFlow: Flow<BasicAuthFeatureConfiguration>,
    val userAgentProvider: UserAgentProvider,
    val sessionRepository: SessionRepository,
    val trackingDealer: TrackingDealer,
    val urlToTitleMapping: UrlToTitleMapping,
    val fallbackUrlProvider: FallbackUrlProvider,
    val sslWebViewErrorHandler: SslWebViewErrorHandler,
    val navigator: Navigator,
    val webFullscreenViewController: WebFullscreenViewController,
    val activityListener: ActivityListener,
    val accessibilityManager: AccessibilityManager,
)
