/*
 * Backs OkHttp's cookie handling with the Android WebView CookieManager, so cookies set by HTTP
 * responses and by web content share one store.
 */
package com.ralnenix.ogkit.network

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

public class SyncedCookieJar(private val cookieManager: CookieManager) : CookieJar {

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = mutableListOf<Cookie>()
        // A missing or empty cookie string yields an empty list.
        cookieManager.getCookie(url.toString())?.takeIf(String::isNotEmpty)?.let { cookieString ->
            Timber.v("loadForRequest url=%s", url)
            // The manager returns all matching cookies joined by semicolons; each piece is parsed
            // against the request URL and unparseable pieces are dropped.
            cookieString.split(";".toRegex()).forEach { cookieStr ->
                Cookie.parse(url, cookieStr)?.let {
                    cookies.add(it)
                }
            }
        }
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            Timber.v("saveFromResponse %s: %s", url, cookie.name)
            // Each cookie is written with its attributes in Set-Cookie form.
            cookieManager.setCookie(url.toString(), cookie.toString())
        }
    }
}
