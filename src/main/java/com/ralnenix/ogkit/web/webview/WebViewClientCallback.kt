package com.ralnenix.ogkit.web.webview

import android.webkit.WebView

/**
 * Callback from the web view client, told when a page has finished loading.
 */
interface WebViewClientCallback {
    fun onPageFinished(view: WebView?, url: String?)
}
