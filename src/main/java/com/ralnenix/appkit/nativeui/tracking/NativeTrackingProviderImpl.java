package com.ralnenix.appkit.nativeui.tracking;

import coil3.network.HttpException;

import com.ralnenix.appkit.nativeui.config.OGNativeConfig;
import com.ralnenix.appkit.nativeui.config.OGNativeConfig$NativeApiTenant;
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider;
import com.ralnenix.appkit.nativeui.tracking.lascana.LascanaNativeTracking;

import okhttp3.Dns$Companion$DnsSystem;

/**
 * Chooses the NativeTracking implementation from the current native config tenant.
 */
public final class NativeTrackingProviderImpl {
    public final OGNativeConfigProvider configProvider;
    public final LascanaNativeTracking lascanaNativeTracking;

    public NativeTrackingProviderImpl(OGNativeConfigProvider oGNativeConfigProvider, LascanaNativeTracking lascanaNativeTracking) {
        this.configProvider = oGNativeConfigProvider;
        this.lascanaNativeTracking = lascanaNativeTracking;
    }

    /**
     * Reads the config state on every call, so a tenant change takes effect at the next call;
     * callers should not cache the result.
     */
    public final NativeTracking getNativeTracking() {
        OGNativeConfig$NativeApiTenant oGNativeConfig$NativeApiTenant = ((OGNativeConfig) this.configProvider.configState.$$delegate_0.getValue()).tenant;
        switch (oGNativeConfig$NativeApiTenant) {
            case NONE:
                // no tenant: tracking that does nothing
                return new Dns$Companion$DnsSystem();
            // The LASCANA tenant always gets the same injected instance.
            case LASCANA:
                return this.lascanaNativeTracking;
            // Any tenant without a case here throws, so a new tenant value needs its own case.
            default:
                throw new HttpException(0);
        }
    }
}
