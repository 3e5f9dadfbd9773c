/*
 * Creates an Apollo GraphQL client from a snapshot of the native config. A later config change
 * only affects clients created after it.
 */
package com.ralnenix.appkit.nativeui.api

import com.apollographql.adapter.datetime.KotlinxInstantAdapter
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.normalizedCache
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.lascana.type.DateTime
import kotlin.time.Duration.Companion.minutes

/**
 * Builds the Apollo client for the configured GraphQL backend: its headers, an in-memory
 * normalized cache whose records expire after [CACHE_EXPIRATION_MILLISECONDS], and request/response
 * logging in debug configs.
 */
internal class ApolloClientFactory(val configProvider: OGNativeConfigProvider) {

    fun createClient(): ApolloClient {
        // The config is read once here, so the URL, headers and debug flag are fixed into the
        // returned client.
        val config = configProvider.configState.value
        // Each configured header is added to every request the client sends.
        return ApolloClient.Builder()
            .serverUrl(config.graphQLBackend.url)
            .apply { config.graphQLBackend.headers.forEach { (name, value) -> addHttpHeader(name, value) } }
            .addCustomScalarAdapter(DateTime.type, KotlinxInstantAdapter)
            .normalizedCache(MemoryCacheFactory(expireAfterMillis = CACHE_EXPIRATION_MILLISECONDS))
            .apply { if (config.debug) addHttpInterceptor(DebugLogInterceptor()) }
            .build()
    }

    companion object {
        /**
         * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
         */
        val CACHE_EXPIRATION_MILLISECONDS: Long = 30.minutes.inWholeMilliseconds
    }
}
