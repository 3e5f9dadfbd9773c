package com.ralnenix.ogkit.web.webview.cookie

import android.webkit.CookieManager
import android.webkit.WebView
import com.ralnenix.ogkit.web.webview.WebViewClientCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Flush new cookies to persistent storage when the page is fully loaded.
 */
internal class FlushCookieOnPageFinished(private val cookieManager: CookieManager) : WebViewClientCallback {
    /**
     * The scope is never cancelled, so a flush launched here runs to completion even if the page
     * or view goes away.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun onPageFinished(view: WebView?, url: String?) {
        // Flush the cookies on an IO thread to avoid blocking the main thread
        coroutineScope.launch {
            cookieManager.flush()
        }
    }
}
