/*
 * Adds an API key header to requests aimed at the configured stores endpoint, and is contributed
 * to the shared network setup as an OkHttp interceptor with priority -1.
 */
package com.ralnenix.blossom.storefinder.data

import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafe.TokenKey
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import timber.log.Timber

internal class StoreApiInterceptor(
    private val tokenSafe: TokenSafe,
    private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>
) : NetworkInterceptorContributor {

    override val priority = -1
    override val interceptor = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()

        // The endpoint is read from configuration on every request, so changes take effect
        // immediately.
        val endpoint = storeFinderConfig.value.storesEndpoint
        // Only an exact full-URL match is handled, so an added query parameter makes the request
        // pass through untouched.
        if (request.url.toString() != endpoint) {
            return@Interceptor chain.proceed(request) // not our request --> not our problem
        }

        val token = tokenSafe.getToken(TokenKey.SHOP_FINDER_AUTH_KEY)
        // Without a stored token the request goes out unchanged, keeping any key header it already
        // had.
        if (token != null) {
            if (request.headers["x-api-key"] != null) {
                Timber.w("overriding x-api-key header for service navigation")
            }
            // header() replaces any existing value rather than adding another.
            builder.header("x-api-key", token)
        }
        chain.proceed(builder.build())
    }
}
