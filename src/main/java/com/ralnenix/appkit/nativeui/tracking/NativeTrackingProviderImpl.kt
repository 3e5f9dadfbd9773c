package com.ralnenix.appkit.nativeui.tracking

import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.tracking.lascana.LascanaNativeTracking

/**
 * Hands out the tracking of the configured tenant; without a tenant, tracking does nothing.
 */
class NativeTrackingProviderImpl(
    @JvmField val configProvider: OGNativeConfigProvider,
    @JvmField val lascanaNativeTracking: LascanaNativeTracking,
) {
    val nativeTracking: NativeTracking
        get() = when (configProvider.configState.value.tenant) {
            // no tenant: tracking that does nothing
            OGNativeConfig.NativeApiTenant.NONE -> NopNativeTracking
            // The LASCANA tenant always gets the same injected instance.
            OGNativeConfig.NativeApiTenant.LASCANA -> lascanaNativeTracking
        }
}
