package com.ralnenix.ogkit.web.webview;

/**
 * A bridge object exposed to page scripts under getName(), wired to its web view by setWebView.
 */
public interface JavaScriptInterface {
    String getName();

    void setWebView(OGKitWebView webView);
}
