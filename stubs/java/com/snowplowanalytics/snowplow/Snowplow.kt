// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
// Keeps the registry of service providers (one per tracker namespace) and the default one, and
// subscribeToWebViewEvents exposes the interface that the Snowplow web view tracker of a page calls
// (window.SnowplowWebInterface); with no tracker on the class path those calls are accepted and dropped.
package com.snowplowanalytics.snowplow

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.snowplowanalytics.core.tracker.ServiceProvider
import com.snowplowanalytics.core.tracker.TrackerControllerImpl

object Snowplow {

    /** The provider whose tracker [defaultTracker] gives; the app sets it under this class's lock. */
    @JvmStatic
    var defaultServiceProvider: ServiceProvider? = null

    /** The providers by tracker namespace. */
    @JvmStatic
    val serviceProviderInstances: MutableMap<String, ServiceProvider> = LinkedHashMap()

    /** The tracker of [defaultServiceProvider], or null when there is none. */
    @JvmStatic
    val defaultTracker: TrackerControllerImpl?
        get() = defaultServiceProvider?.let { provider ->
            provider.trackerController ?: TrackerControllerImpl(provider).also { provider.trackerController = it }
        }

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
