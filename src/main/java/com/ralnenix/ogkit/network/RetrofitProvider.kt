package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit

/**
 * Use retrofit and retrieve your created service.
 */
@OptIn(FeatureAPI::class)
class RetrofitProvider(
    internal val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    internal val okHttpClientProvider: OkHttpClientProvider
) : KoinComponent {

    /**
     * Retrofit based on the [baseUrl] stateflow.
     */
    suspend fun getRetrofit(): Retrofit {
        // The current base URL value is read on every call, so a new configuration resolves
        // Retrofit from its own scope.
        return baseUrlScope(getKoin(), baseUrl.value).get<Retrofit>()
    }
}
