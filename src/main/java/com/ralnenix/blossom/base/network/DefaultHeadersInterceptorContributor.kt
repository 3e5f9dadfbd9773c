/*
 * Provides an OkHttp interceptor that, for each request, reads the default API key and
 * authorization tokens from the token safe and sets them as headers before passing the request on.
 * Each token is applied only when present. A token replaces any value the request already carried,
 * and a warning is logged in that case. The API key header name comes from a string resource and
 * falls back to "x-api-key" when that resource is blank.
 */
package com.ralnenix.blossom.base.network

import android.content.Context
import de.heine.mobile.R
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafe.TokenKey
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import okhttp3.Interceptor
import timber.log.Timber

/**
 * Adds the default API key and authorization headers to every request
 */
class DefaultHeadersInterceptorContributor(private val tokenSafe: TokenSafe, private val context: Context) :
    NetworkInterceptorContributor {

    override val interceptor: Interceptor =
            Interceptor { chain ->
                val originalRequest = chain.request()
                val builder = originalRequest.newBuilder()

                // Tokens are read per request, so updates in the token safe take effect on the
                // next call without rebuilding the interceptor.
                val apiKeyToken = tokenSafe.getToken(TokenKey.RETRIEVAL_DEFAULT_API_KEY)
                val headers = originalRequest.headers

                if (apiKeyToken != null) {
                    val headerKey = apiKeyHeader
                    if (headers[headerKey] != null) {
                        Timber.w("overriding $headerKey header in DefaultHeaderInterceptorContributor")
                    }
                    // header() replaces rather than appends, so the request never carries two API
                    // key values.
                    builder.header(headerKey, apiKeyToken)
                }

                val authToken = tokenSafe.getToken(TokenKey.RETRIEVAL_DEFAULT_AUTH)

                if (authToken != null) {
                    if (headers["Authorization"] != null) {
                        Timber.w("overriding Authorization header in DefaultHeaderInterceptorContributor")
                    }
                    builder.header("Authorization", authToken)
                }

                chain.proceed(builder.build())
            }

    val apiKeyHeader: String
        get() {
            val apiKeyHeader = context.getString(R.string.retrieval_default_api_key_header)
            return if (apiKeyHeader.isBlank()) {
                "x-api-key"
            } else {
                apiKeyHeader
            }
        }
}
