package com.ralnenix.ogkit.web.webview;

import android.view.accessibility.AccessibilityManager;

import com.ralnenix.ogkit.base.ActivityListener;
import com.ralnenix.ogkit.navigation.Navigator;
import com.ralnenix.ogkit.network.SessionRepository;
import com.ralnenix.ogkit.network.UserAgentProvider;
import com.ralnenix.ogkit.tracking.api.TrackingDealer;
import com.ralnenix.ogkit.web.FallbackUrlProvider;
import com.ralnenix.ogkit.web.UrlToTitleMapping;
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewController;

import kotlinx.coroutines.flow.Flow;

/**
 * Groups everything a web view model needs, so callers pass one object instead of thirteen
 * arguments.
 */
public final class WebViewModelDependencies {
    /**
     * Base URL settings come in as a flow, so a consumer sees changes while it is collecting.
     */
    public final Flow baseUrlConfigFlow;
    public final Flow basicAuthConfigFlow;
    public final FallbackUrlProvider fallbackUrlProvider;
    public final Navigator navigator;
    public final SessionRepository sessionRepository;
    public final SslWebViewErrorHandler sslWebViewErrorHandler;
    public final TrackingDealer trackingDealer;
    public final UrlToTitleMapping urlToTitleMapping;
    public final UserAgentProvider userAgentProvider;
    public final WebFullscreenViewController webFullscreenViewController;
    public final Flow webConfigFlow;
    public final ActivityListener activityListener;
    public final AccessibilityManager accessibilityManager;

    /**
     * The argument order differs from the field order; with several Flow parameters of the same
     * type, swapping baseUrlConfigFlow, webConfigFlow and basicAuthConfigFlow still compiles.
     */
    public WebViewModelDependencies(Flow baseUrlConfigFlow, Flow webConfigFlow, Flow basicAuthConfigFlow, UserAgentProvider userAgentProvider, SessionRepository sessionRepository, TrackingDealer trackingDealer, UrlToTitleMapping urlToTitleMapping, FallbackUrlProvider fallbackUrlProvider, SslWebViewErrorHandler sslWebViewErrorHandler, Navigator navigator, WebFullscreenViewController webFullscreenViewController, ActivityListener activityListener, AccessibilityManager accessibilityManager) {
        this.baseUrlConfigFlow = baseUrlConfigFlow;
        this.webConfigFlow = webConfigFlow;
        this.basicAuthConfigFlow = basicAuthConfigFlow;
        this.userAgentProvider = userAgentProvider;
        this.sessionRepository = sessionRepository;
        this.trackingDealer = trackingDealer;
        this.urlToTitleMapping = urlToTitleMapping;
        this.fallbackUrlProvider = fallbackUrlProvider;
        this.sslWebViewErrorHandler = sslWebViewErrorHandler;
        this.navigator = navigator;
        this.webFullscreenViewController = webFullscreenViewController;
        this.activityListener = activityListener;
        this.accessibilityManager = accessibilityManager;
    }
}
