package com.ralnenix.ogkit.network;

import com.ralnenix.blossom.storefinder.data.StoreApiInterceptor$$ExternalSyntheticLambda0;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

import okhttp3.Interceptor;

/**
 * Supplies the interceptor built from the basic auth and base URL configuration flows.
 */
public final class BasicAuthNetworkInterceptorContributor implements NetworkInterceptorContributor {
    public final ReadonlyStateFlow basicAuthFeatureConfigurationFlow;
    public final ReadonlyStateFlow baseUrlFeatureConfiguration;
    public final StoreApiInterceptor$$ExternalSyntheticLambda0 interceptor;

    public BasicAuthNetworkInterceptorContributor(ReadonlyStateFlow basicAuthFeatureConfigurationFlow, ReadonlyStateFlow baseUrlFeatureConfiguration) {
        this.basicAuthFeatureConfigurationFlow = basicAuthFeatureConfigurationFlow;
        this.baseUrlFeatureConfiguration = baseUrlFeatureConfiguration;
        // The interceptor is built once here with this contributor and selector 6, so both flows
        // must be set before it.
        this.interceptor = new StoreApiInterceptor$$ExternalSyntheticLambda0(this, 6);
    }

    @Override // com.ralnenix.ogkit.network.NetworkInterceptorContributor
    public final Interceptor getInterceptor() {
        return this.interceptor;
    }
}
