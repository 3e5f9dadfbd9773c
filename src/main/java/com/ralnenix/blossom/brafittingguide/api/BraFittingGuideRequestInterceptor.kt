/*
 * Adds bra fitting guide credentials to OkHttp requests aimed at the guide's configured endpoints.
 * The endpoints are read from the StateFlow's current value on every request, so configuration
 * changes apply without rebuilding the interceptor. All other requests pass through unchanged.
 */
package com.ralnenix.blossom.brafittingguide.api

import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import timber.log.Timber

class BraFittingGuideRequestInterceptor(
    private val braFittingGuideConfig: StateFlow<BraFittingGuideFeatureConfiguration>,
    private val tokenSafe: TokenSafe,
    private val tenantRepository: TenantRepository,
) : NetworkInterceptorContributor {
    override val priority: Int = 1

    override val interceptor: Interceptor = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
        val bfgConfig = braFittingGuideConfig.value
        val requestUrl = chain.request().url.toString()
        // The isNotEmpty guards are needed because an empty prefix makes startsWith match every
        // URL. The config endpoint must match exactly, so a query string on it prevents a match.
        if ((bfgConfig.recommendationEndpoint.isNotEmpty() && requestUrl.startsWith(bfgConfig.recommendationEndpoint))
            || requestUrl == bfgConfig.configEndpoint
            || (bfgConfig.imagesEndpoint.isNotEmpty() && requestUrl.startsWith(bfgConfig.imagesEndpoint))
        ) {
            val tokenData = tokenSafe.getToken(TokenSafe.TokenKey.BRA_FITTING_AUTH_KEY)
            // With no stored token, the request still goes out, but without the added headers.
            if (tokenData != null) {
                if (chain.request().header("x-api-key") != null) {
                    Timber.w("overriding x-api-key header for bra fitting api")
                }
                requestBuilder.header("x-api-key", tokenData)
                requestBuilder.header("Accept-Language", tenantRepository.tenant.identifier)
            }
            chain.proceed(requestBuilder.build())
        } else {
            // Unmatched requests are forwarded as they are, so they never get the guide's API key.
            chain.proceed(chain.request())
        }
    }
}
