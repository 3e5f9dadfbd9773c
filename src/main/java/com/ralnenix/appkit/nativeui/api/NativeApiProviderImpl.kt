/*
 * Chooses the native API implementation from the tenant in the current config. The config is read
 * on every access, so a tenant change takes effect on the next read.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.nativeui.api.lascana.LascanaNativeApiImpl
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider

/**
 * Hands out the native API of the configured tenant.
 */
internal class NativeApiProviderImpl(
    @JvmField val configProvider: OGNativeConfigProvider,
    @JvmField val lascanaNativeApi: LascanaNativeApiImpl,
) {
    /**
     * A computed getter: callers that keep the returned instance still hold it after the tenant
     * changes.
     */
    val nativeApi: NativeApi
        get() = when (configProvider.configState.value.tenant) {
            OGNativeConfig.NativeApiTenant.NONE -> NopNativeApi
            OGNativeConfig.NativeApiTenant.LASCANA -> lascanaNativeApi
        }
}
