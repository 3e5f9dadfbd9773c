/*
 * Holds native-layer settings: a required GraphQL backend, an optional REST backend, tenant,
 * product id pattern string, optional Dynamic Yield settings, cookie bridge and debug flag.
 */
package com.ralnenix.appkit.nativeui.config

import com.ralnenix.blossom.nativeapi.BlossomCookiesBridge
import io.ktor.util.encodeBase64

data class OGNativeConfig(
    val graphQLBackend: Backend,
    val restBackend: Backend?,
    val tenant: NativeApiTenant,
    val productIdRegex: String,
    val dynamicYield: DynamicYield?,
    val cookiesBridge: BlossomCookiesBridge?,
    val debug: Boolean,
) {

    enum class NativeApiTenant {
        NONE,
        LASCANA,
    }

    data class Backend(
        val url: String,
        val headers: Map<String, String>,
    ) {
        /**
         * Backend with no extra headers, using an empty map.
         */
        constructor(url: String) : this(url, emptyMap())

        /**
         * Builds a single HTTP Basic Authorization header from user and password joined by a colon
         * and Base64-encoded, so "u" and "p" yield "Basic " followed by the encoding of "u:p".
         */
        constructor(url: String, basicAuthUser: String, basicAuthPassword: String) : this(
            url = url,
            headers = mapOf(
                "Authorization" to "Basic " +
                        "$basicAuthUser:$basicAuthPassword".encodeBase64(),
            ),
        )
    }

    data class DynamicYield(
        val trackPageViewUrl: String,
        val apiKey: String,
        val cookiesUrl: String,
    )
}
