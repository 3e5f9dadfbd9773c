package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.snowplowanalytics.snowplow.Snowplow

/**
 * Lets the Snowplow tracker of the shop's pages hand its events to the app's Snowplow tracker:
 * when it is attached to a web view, that web view is subscribed to Snowplow's web view events.
 */
class SnowplowJavascriptBridge : JavaScriptInterface {

    override val name: String
        get() = "SnowplowJavascriptBridge"

    override fun setWebView(webView: OGKitWebView) {
        Snowplow.subscribeToWebViewEvents(webView)
    }
}
