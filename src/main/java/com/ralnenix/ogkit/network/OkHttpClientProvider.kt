package com.ralnenix.ogkit.network

import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Networking is based on okhttp and retrofit. You can always access the underlying OkHttpClient
 * via Koin, but you should always prefer using [RetrofitProvider] and providing a [BaseUrlFeatureConfiguration].
 * That way, you do not have to deal with injecting the correct tokens, adding authentication ... .
 */
@OptIn(FeatureAPI::class)
class OkHttpClientProvider : KoinComponent {

    private var _client: OkHttpClient? = null

    private val headerProvider: NetworkHeaderProvider by inject()

    private val sslOkHttpConfigurator: SslOkHttpConfigurator by inject()

    // one instance per contributor class
    private val networkInterceptorContributors: List<NetworkInterceptorContributor> by lazy(SYNCHRONIZED) {
        // Koin may return several instances of one contributor class; only the first of each class
        // is kept, so its interceptor is added once.
        getKoin().getAll<NetworkInterceptorContributor>().distinctBy { it::class }
    }

    private val applicationInterceptorContributors: List<ApplicationInterceptorContributor> by lazy(SYNCHRONIZED) {
        getKoin().getAll<ApplicationInterceptorContributor>().distinctBy { it::class }
    }

    private val cookieJar: CookieJar by inject()

    private val authenticator: Authenticator by inject()

    /**
     * Synchronized so that concurrent callers share one client instead of each building its own
     * connection pool.
     */
    @Synchronized
    fun getOkHttpClient(): OkHttpClient {
        if (_client != null) {
            return _client!!
        }
        _client = createClient()
        return _client!!
    }

    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            this.cookieJar(cookieJar)
            this.authenticator(authenticator)
            // add a bridge interceptor so that requests get the headers of the header provider.
            addNetworkInterceptor(
                BridgeInterceptor(this@OkHttpClientProvider)
            )
            // Lower priority values are added first and so run earlier; all of them run after the
            // bridge interceptor has filled in the headers.
            networkInterceptorContributors.sortedBy { it.priority }.forEach {
                addNetworkInterceptor(it.interceptor)
            }
            applicationInterceptorContributors.sortedBy { it.priority }
                .forEach {
                    addInterceptor(it.interceptor)
                }
            // This runs last, so any self-signed setup is applied after the interceptors are in
            // place.
            sslOkHttpConfigurator.configureSelfSignedUrls(this)
        }.build()
    }

    private class BridgeInterceptor(private val provider: OkHttpClientProvider) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            // Every header of the header provider is set, replacing a header of the same name.
            provider.headerProvider.headers.forEach {
                builder.header(it.key, it.value)
            }
            return chain.proceed(builder.build())
        }
    }
}
