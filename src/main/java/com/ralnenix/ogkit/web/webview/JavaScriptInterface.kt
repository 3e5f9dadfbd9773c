package com.ralnenix.ogkit.web.webview

/**
 * A bridge object exposed to page scripts under [name], wired to its web view by setWebView.
 */
interface JavaScriptInterface {
    val name: String

    fun setWebView(view: OGKitWebView)
}
