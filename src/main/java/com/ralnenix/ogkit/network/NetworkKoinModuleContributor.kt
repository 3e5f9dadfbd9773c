/*
 * Supplies the network Koin module and a helper that opens one Koin scope per base URL
 * configuration. The module registers singletons for the session, headers, cookies, authentication
 * and the OkHttp client provider. It also registers a Retrofit instance that exists only inside a
 * BaseUrlFeatureConfiguration scope. baseUrlScope derives a scope id from the configuration's hash
 * and returns the existing scope. Otherwise it creates the scope under a shared mutex, so code
 * resolving Retrofit in that scope gets a single instance built on first use.
 */
package com.ralnenix.ogkit.network

import android.webkit.CookieManager
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.util.lenientJson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName
import retrofit2.Retrofit

class NetworkKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = networkModule
}

/**
 * Network definitions: session, cookies shared with the WebView, OkHttp and Retrofit; Retrofit
 * lives only inside a BaseUrlFeatureConfiguration scope, so each base url gets its own.
 */
@OptIn(FeatureAPI::class)
val networkModule: Module = module {
    single {
        SessionRepository(
            getConfigStateFlow<BaseUrlFeatureConfiguration>(),
            get(),
            get(),
            get(),
            getCoroutineScope(),
            getConfigStateFlow<SessionFeatureConfiguration>(),
        )
    }
    single { DefaultSessionProvider() }
    single<NetworkHeaderProvider> { DefaultHeaderProvider() }
    single<CookieManager> { CookieManager.getInstance() }
    // With the shared WebView CookieManager, cookies stay in step between OkHttp and WebViews.
    single<CookieJar> { SyncedCookieJar(get()) }
    // OkHttp's Authenticator.NONE answers an authentication challenge with no retry request, so a
    // 401 is returned as is.
    single<Authenticator> { Authenticator.NONE }
    single { OkHttpClientProvider() }
    // The shared client, as Coil's network fetcher asks Koin for it (CoilInitializer).
    factory<OkHttpClient> { get<OkHttpClientProvider>().getOkHttpClient() }
    single { RetrofitProvider(getConfigStateFlow<BaseUrlFeatureConfiguration>(), get()) }
    single { SslOkHttpConfigurator() }
    single {
        BasicAuthNetworkInterceptorContributor(
            getConfigStateFlow<BasicAuthFeatureConfiguration>(),
            getConfigStateFlow<BaseUrlFeatureConfiguration>(),
        )
    } bind NetworkInterceptorContributor::class
    scope<BaseUrlFeatureConfiguration> {
        // Scoped, so each scope instance builds its own Retrofit once, on first lookup.
        scoped {
            val retrofitProvider: RetrofitProvider = get()
            // The base URL is read once, when this Retrofit instance is built.
            Retrofit.Builder()
                .baseUrl(retrofitProvider.baseUrl.value.api)
                .addConverterFactory(lenientJson.asConverterFactory("application/json".toMediaType()))
                .client(retrofitProvider.okHttpClientProvider.getOkHttpClient())
                .build()
        }
    }
}

/**
 * A module-level lock shared by every baseUrlScope call.
 */
val mutex: Mutex = Mutex(false)

suspend fun baseUrlScope(
    koin: Koin,
    configuration: BaseUrlFeatureConfiguration
): Scope {
    // Configurations with equal hashCode map to the same id, which is the full class name, then
    // "@", then the hash.
    val scopeId = "${BaseUrlFeatureConfiguration::class.getFullName()}@${configuration.hashCode()}"
    // Fast path without locking when the scope already exists.
    koin.getScopeOrNull(scopeId)?.let { return it }
    // The lookup runs again under the lock, so two concurrent callers cannot both create the same
    // scope id.
    mutex.withLock {
        return koin.getScopeOrNull(scopeId)
            ?: koin.createScope(
                scopeId,
                TypeQualifier(BaseUrlFeatureConfiguration::class),
                null,
            )
    }
}
