package com.ralnenix.appkit.base.http

/**
 * No-op implementation of [CookiesBridge].
 *
 * Stateless, so one shared instance serves all callers.
 */
object NoOpCookiesBridge : CookiesBridge {
    // Always reports no cookies, whatever the url.
    override fun getCookies(url: String): Map<String, String> = emptyMap()

    override fun setCookie(url: String, cookie: String) = Unit
}
