/*
 * Adds an HTTP basic Authorization header, built with OkHttp's Credentials.basic from the
 * configured user and password, to requests whose host matches the web or API base url; every
 * other request passes through unchanged.
 */
package com.ralnenix.ogkit.network

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Credentials
import okhttp3.Interceptor

class BasicAuthNetworkInterceptorContributor(
    val basicAuthFeatureConfigurationFlow: StateFlow<BasicAuthFeatureConfiguration>,
    val baseUrlFeatureConfiguration: StateFlow<BaseUrlFeatureConfiguration>,
) : NetworkInterceptorContributor {

    // Both flows are read per request: while basic auth is enabled, requests to the hosts of the
    // base urls get its credentials.
    override val interceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val basicAuth = basicAuthFeatureConfigurationFlow.value
        val baseUrl = baseUrlFeatureConfiguration.value
        // A base url that parses without a host is dropped, so when neither has one no request
        // gets credentials.
        val hosts = listOf(baseUrl.web, baseUrl.api).mapNotNull { Uri.parse(it).host }
        if (!basicAuth.isEnabled || request.url.host !in hosts) {
            return@Interceptor chain.proceed(request)
        }
        // header() replaces any Authorization header the request already had.
        chain.proceed(
            request.newBuilder()
                .header("Authorization", Credentials.basic(basicAuth.user, basicAuth.password))
                .build()
        )
    }
}
