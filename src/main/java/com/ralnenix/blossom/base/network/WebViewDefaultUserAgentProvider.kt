/*
 * Reads the WebView's default user agent once, at construction; any exception, including the one
 * from a null result, yields an empty string.
 */
package com.ralnenix.blossom.base.network

import android.content.Context
import android.webkit.WebSettings

class WebViewDefaultUserAgentProvider(context: Context) {

    val defaultUserAgent: String =
        try {
            WebSettings.getDefaultUserAgent(context)!!
        } catch (e: Exception) {
            ""
        }
}
