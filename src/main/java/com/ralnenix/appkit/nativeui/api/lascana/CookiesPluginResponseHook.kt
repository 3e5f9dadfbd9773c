package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.base.http.NoOpCookiesBridge
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request

/**
 * Passes every cookie of the response's Set-Cookie headers to the configured bridge.
 */
internal suspend fun cookiesResponseHook(
    configProvider: OGNativeConfigProvider,
    response: HttpResponse
) {
    with(configProvider) {
        // A Set-Cookie value may hold several cookies merged with commas. A comma splits cookies
        // only if a name= token follows before the next ';' or ','. So "a=1, b=2" gives "a=1" and
        // "b=2", while "Expires=Wed, 21 Oct 2015" is kept whole.
        response.headers.getAll("Set-Cookie")?.forEach {
            val cookieStrings = mutableListOf<String>()
            val ca = it.toCharArray()
            var start = 0

            //separate merged cookies
            while (start < ca.size) {
                var i = start
                while (true) {
                    // skip whitespace
                    while (i < ca.size && ca[i].isWhitespace()) {
                        i++
                    }
                    // At the end of the value, the rest from start is the last cookie; start = i
                    // also ends the outer loop.
                    if (i >= ca.size) {
                        cookieStrings.add(it.substring(start))
                        start = i
                        break
                    }

                    // if we find a comma, that could either be the start of a new cookie, or a merged comma
                    if (ca[i] == ',') {
                        val cur = i
                        var next = i + 1

                        // skip whitespace after the comma, then look for a "name=" token
                        while (next < ca.size && ca[next].isWhitespace()) {
                            next++
                        }
                        var equalSign = next
                        while (equalSign < ca.size && ca[equalSign] != '=' && ca[equalSign] != ';' && ca[equalSign] != ',') {
                            equalSign++
                        }
                        if (equalSign < ca.size && ca[equalSign] == '=') {
                            // this is a merged cookie.
                            cookieStrings.add(it.substring(start, cur))
                            // The next cookie starts after the whitespace that follows the comma.
                            start = next
                            break
                        }
                    }
                    i++
                }
            }
            // Each split cookie goes to the bridge separately, under the request URL.
            for (cs in cookieStrings) {
                (configState.value.cookiesBridge ?: NoOpCookiesBridge).setCookie(
                    response.request.url.toString(),
                    cs
                )
            }
        }
    }
}
