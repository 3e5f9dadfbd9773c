package com.ralnenix.appkit.nativeui.api;

import coil3.network.HttpException;

import com.ralnenix.appkit.nativeui.api.lascana.LascanaNativeApiImpl;
import com.ralnenix.appkit.nativeui.config.OGNativeConfig;
import com.ralnenix.appkit.nativeui.config.OGNativeConfig$NativeApiTenant;
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider;

public final class NativeApiProviderImpl {
    public final OGNativeConfigProvider configProvider;
    public final LascanaNativeApiImpl lascanaNativeApi;

    public NativeApiProviderImpl(OGNativeConfigProvider configProvider, LascanaNativeApiImpl lascanaNativeApi) {
        this.configProvider = configProvider;
        this.lascanaNativeApi = lascanaNativeApi;
    }

    /**
     * Picks the API implementation from the tenant in the current config value, read fresh on
     * every call.
     */
    public final NativeApi getNativeApi() {
        OGNativeConfig$NativeApiTenant tenant = ((OGNativeConfig) this.configProvider.configState.$$delegate_0.getValue()).tenant;
        switch (tenant) {
            case NONE:
                // With no tenant configured, calls go to a no-op implementation instead of
                // failing.
                return NopNativeApi.INSTANCE;
            case LASCANA:
                return this.lascanaNativeApi;
            // Any tenant without a case here fails with an HttpException carrying code 0, not a
            // real HTTP status.
            default:
                // unknown tenant
                throw new HttpException(0);
        }
    }
}
