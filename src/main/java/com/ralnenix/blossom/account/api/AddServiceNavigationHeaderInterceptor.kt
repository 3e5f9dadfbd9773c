/*
 * Adds service navigation credentials from TokenSafe to outgoing OkHttp requests, but only when
 * the request URL exactly equals the service endpoint resolved against the current base API URL.
 * Every other request passes through untouched, and both configuration flows are read afresh on
 * each request.
 */
package com.ralnenix.blossom.account.api

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.util.absoluteUri
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Headers
import okhttp3.Interceptor
import timber.log.Timber

public class AddServiceNavigationHeaderInterceptor(
    private val tokenSafe: TokenSafe,
    private val config: StateFlow<AccountFeatureConfiguration>,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>
) : NetworkInterceptorContributor {

    // Adds the service navigation credentials only to requests for the service navigation endpoint.
    override val interceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val headersBuilder = request.newBuilder()
        val oldHeaders: Headers = request.headers
        val url = request.url
        // Recomputed per request from the current values of both flows; the comparison below is on
        // whole URL strings, so any difference, such as a query string or trailing slash, skips
        // the credentials.
        val serviceNavUrl = baseUrl.value.api.absoluteUri(config.value.serviceEndpoint)
        if (url.toString() != serviceNavUrl.toString()) {
            return@Interceptor chain.proceed(request)
        }
        // Each token is applied on its own: a null token leaves any header already on the request
        // as it was, while a present one replaces it, because header() sets rather than appends.
        val apiKey = tokenSafe.getToken(TokenSafe.TokenKey.NAVIGATION_SERVICE_API_KEY)
        if (apiKey != null) {
            if (oldHeaders["x-api-key"] != null) {
                Timber.w("overriding x-api-key header for service navigation")
            }
            headersBuilder.header("x-api-key", apiKey)
        }
        val token = tokenSafe.getToken(TokenSafe.TokenKey.NAVIGATION_SERVICE_AUTH)
        if (token != null) {
            if (oldHeaders["Authorization"] != null) {
                Timber.w("overriding Authorization header for service navigation")
            }
            headersBuilder.header("Authorization", token)
        }
        val newRequest = headersBuilder.build()
        return@Interceptor chain.proceed(newRequest)
    }

    override val priority: Int
        get() = -1
}
