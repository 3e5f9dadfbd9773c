package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.base.http.NoOpCookiesBridge
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders

/**
 * Sets the cookies the configured bridge knows for the request URL as the request's Cookie header.
 */
internal suspend fun cookiesRequestHook(
    configProvider: OGNativeConfigProvider,
    requestBuilder: HttpRequestBuilder
) {
    // When no cookies bridge is configured, NoOpCookiesBridge stands in, so the header is still
    // set.
    val cookies = with(configProvider.configState.value) {
        (cookiesBridge ?: NoOpCookiesBridge).getCookies(requestBuilder.url.toString())
    }
    // set replaces any Cookie header already on the request; an empty cookie map sets it to an
    // empty value.
    requestBuilder.headers.set(
        HttpHeaders.Cookie,
        cookies.entries.joinToString("; ") { "${it.key}=${it.value}" })
}
