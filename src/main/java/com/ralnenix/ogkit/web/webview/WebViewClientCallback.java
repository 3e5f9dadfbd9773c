package com.ralnenix.ogkit.web.webview;

/**
 * Marker type for callbacks from the web view client.
 */
public interface WebViewClientCallback {
}
