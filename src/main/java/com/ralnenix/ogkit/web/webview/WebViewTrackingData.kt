package com.ralnenix.ogkit.web.webview

import android.webkit.WebView
import androidx.core.net.toUri
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import org.json.JSONObject

/**
 * Hands the page the app's tracking data (the shop's web base url and the current url) as
 * `window.ogkitTrackingData`. Only pages on the shop's own host get it; other hosts and a missing
 * current url get nothing.
 */
internal fun WebView.injectTrackingData(baseUrl: BaseUrlFeatureConfiguration, currentUrl: String?) {
    val host = currentUrl?.toUri()?.host ?: return
    if (host != baseUrl.web.toUri().host) return
    val data = JSONObject().put("baseUrl", baseUrl.web).put("currentUrl", currentUrl)
    evaluateJavascript("window.ogkitTrackingData = $data;", null)
}
