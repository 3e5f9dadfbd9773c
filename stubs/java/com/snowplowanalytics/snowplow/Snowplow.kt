// Stand-in for the Snowplow Android tracker 6 (com.snowplowanalytics:snowplow-android-tracker, not
// served). Only the members the app calls: subscribeToWebViewEvents exposes the interface that the
// Snowplow web view tracker of a page calls (window.SnowplowWebInterface); with no tracker on the
// class path the calls are accepted and not sent anywhere.
package com.snowplowanalytics.snowplow

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView

object Snowplow {

    /** Lets the pages shown in [webView] hand their Snowplow events to the app. */
    @SuppressLint("JavascriptInterface")
    @JvmStatic
    fun subscribeToWebViewEvents(webView: WebView) {
        webView.addJavascriptInterface(WebViewMessageHandler(), "SnowplowWebInterface")
    }

    /** The methods a page's Snowplow web view tracker calls; the stand-in drops the events. */
    class WebViewMessageHandler {
        @JavascriptInterface
        fun trackSelfDescribingEvent(schema: String, data: String, trackers: String?) = Unit

        @JavascriptInterface
        fun trackStructEvent(category: String, action: String, label: String?, property: String?, value: Double?, trackers: String?) = Unit

        @JavascriptInterface
        fun trackScreenView(name: String, id: String, type: String?, previousName: String?, previousId: String?, previousType: String?, transitionType: String?, trackers: String?) = Unit

        @JavascriptInterface
        fun trackPageView(pageUrl: String, pageTitle: String?, referrer: String?, trackers: String?) = Unit
    }
}
