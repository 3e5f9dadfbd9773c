/*
 * Adds an API key header and an Accept-Language header to outgoing requests whose URL path equals
 * the path of the configured suggestions URL, and passes every other request on unchanged. The
 * config comes from the state flow's current value and the locale from the current tenant, both
 * read again on each request.
 */
package com.ralnenix.blossom.search.repository.remote

import androidx.core.net.toUri

import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.network.NetworkInterceptorContributor

import kotlinx.coroutines.flow.StateFlow

import okhttp3.Interceptor

import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.base.tenant.getTenant

class SearchHeaderInterceptor(
    private val tokenSafe: TokenSafe,
    private val searchConfig: StateFlow<*>,
    private val tenantRepository: TenantRepository,
) : NetworkInterceptorContributor {

    override val interceptor: Interceptor = Interceptor { chain ->
        // Only requests whose path matches the suggestions API path get the extra headers
        fun isSearchApiUrl(url: String): Boolean {
            return try {
                val requestPath = url.toUri().path
                val searchPath =
                    (searchConfig.value as SearchFeatureConfig).suggestionsApiUrl.toUri().path
                // Only paths are compared, so differences in scheme, host or query string do not
                // matter.
                requestPath == searchPath
            } catch (e: Exception) {
                false
            }
        }

        val request = chain.request()
        val builder = request.newBuilder()

        if (isSearchApiUrl(request.url.toString())) {
            val searchToken = tokenSafe.getToken(TokenSafe.TokenKey.SEARCH_SUGGESTION_API_KEY)
            // If there is no token, the key header is left out but Accept-Language is still set.
            if (searchToken != null) builder.header("x-api-key", searchToken)

            val locale = tenantRepository.getTenant().getLocale()

            var localeString = locale.language
            val suffix = locale.country
            // For example, language "en" with country "GB" gives "en-GB", while an empty country
            // leaves just "en".
            if (suffix.isNotEmpty()) localeString += "-$suffix"

            builder.header("Accept-Language", localeString)

            val newRequest = builder.build()
            return@Interceptor chain.proceed(newRequest)
        }

        chain.proceed(request)
    }

    override val priority: Int
        get() = 1
}
