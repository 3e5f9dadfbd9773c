/*
 * Adds assortment API credentials to outgoing requests that target the configured assortment
 * endpoint. The interceptor reads the current configuration on every request. Only when the
 * configuration is enabled and the URL ends with the endpoint does it attach the API key and
 * authorization tokens from the token store, each one only if it is present.
 */
package com.ralnenix.blossom.assortment.api

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafe.TokenKey
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import timber.log.Timber

class AssortmentNavigationHeaderContributor(
  private val configFlow: StateFlow<*>,
  private val tokenSafe: TokenSafe,
) : NetworkInterceptorContributor {
  override val interceptor = Interceptor { chain ->
    val cfg = (configFlow.value as AssortmentFeatureConfiguration)
    var request = chain.request()
    if (cfg.isEnabled) {
      val requestUrl = request.url.toString()
      val endpoint = cfg.assortmentEndpoint
      if (!endpoint.isNullOrBlank() && requestUrl.endsWith(endpoint, ignoreCase = true)) {
        with(request.newBuilder()) {
          tokenSafe.getToken(TokenKey.NAVIGATION_ASSORTMENT_API_KEY)?.let { apiKey ->
            if (request.headers["x-api-key"] != null) {
              Timber.w("overriding x-api-key header for assortment navigation")
            }
            // header() replaces any existing value, which is why the warning above is logged.
            header("x-api-key", apiKey)
          }

          tokenSafe.getToken(TokenKey.NAVIGATION_ASSORTMENT_AUTH)?.let { auth ->
            if (request.headers["Authorization"] != null) {
              Timber.w("overriding authorization header for assortment navigation")
            }
            header("Authorization", auth)
          }
          request = build()
        }
      }
    }
    chain.proceed(request)
  }
}
