/*
 * Calls a wishlist HTTP service through a shared Ktor client and turns each reply into a domain
 * Wishlist. Each method builds a fresh HttpRequestBuilder, lets setupRequest configure it from the
 * config provider and an endpoint key, sets the HTTP method, then decodes the body as
 * WishlistResponse and maps it with toWishlist.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.model.domain.Wishlist

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class LascanaWishlistApiImpl(
    val ogNativeConfigProvider: OGNativeConfigProvider,
    val httpClientProvider: LascanaHttpClientProviderImpl,
) {
    suspend fun getWishlist(): Wishlist {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.setupRequest(ogNativeConfigProvider, "getWishlist")
        requestBuilder.method = HttpMethod.Get
        return httpClientProvider.httpClient.request(requestBuilder).body<WishlistResponse>().toWishlist()
    }

    suspend fun addToWishlist(id: String): Wishlist {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.method = HttpMethod.Post
        requestBuilder.setupRequest(ogNativeConfigProvider, "addToWishlist")
        // The article id goes into a hand-built JSON object, so escaping stops a quote in the id,
        // as in a"b, from ending the string early.
        requestBuilder.setBody("""{"articleId":"${escapeJson(id)}"}""")
        requestBuilder.method = HttpMethod.Post
        return httpClientProvider.httpClient.request(requestBuilder).body<WishlistResponse>().toWishlist()
    }

    suspend fun removeFromWishlist(id: String): Wishlist {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.method = HttpMethod.Delete
        requestBuilder.setupRequest(ogNativeConfigProvider, "addToWishlist")
        requestBuilder.setBody("""{"articleId":"${escapeJson(id)}"}""")
        // Because this runs after setupRequest, this assignment decides the method that is sent.
        requestBuilder.method = HttpMethod.Delete
        return httpClientProvider.httpClient.request(requestBuilder).body<WishlistResponse>().toWishlist()
    }

    // Keeps the id inside its JSON string value
    private fun escapeJson(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"")
}
