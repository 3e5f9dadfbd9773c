/*
 * Adapts Android's CookieManager to CookiesBridge by parsing a URL's cookie header into a
 * name-to-value map and passing writes straight through.
 */
package com.ralnenix.blossom.nativeapi

import android.webkit.CookieManager
import com.ralnenix.appkit.base.http.CookiesBridge

class BlossomCookiesBridge(
    private val cookieManager: CookieManager,
) : CookiesBridge {
    override fun getCookies(url: String): Map<String, String> {
        // A null or empty header returns an empty map.
        val cookieString = cookieManager.getCookie(url)?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        // A segment without '=' gets an empty value, and a repeated name keeps its last value, so
        // "a=1; b" gives a=1 and an empty b.
        return cookieString.split(";").associate {
            // Only the first '=' separates name and value; values may contain '=' themselves
            val (key, value) = (it.split("=", limit = 2) + "").map(String::trim)
            key to value
        }
    }

    override fun setCookie(
        url: String,
        value: String,
    ) {
        cookieManager.setCookie(url, value)
    }
}
