/*
 * Keeps the current native config in a state flow that starts with tenant NONE, so tracking sends
 * nothing until updateConfig is called. Each update replaces the whole config, and readers of
 * configState see only the newest value.
 */
package com.ralnenix.appkit.nativeui.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OGNativeConfigProvider {
    val _configState = MutableStateFlow(
        OGNativeConfig(
            OGNativeConfig.Backend("", emptyMap()),
            null,
            OGNativeConfig.NativeApiTenant.NONE,
            "",
            null,
            null,
            false,
        )
    )

    val configState: StateFlow<OGNativeConfig> = _configState.asStateFlow()

    /**
     * Replaces the current config; collectors of [configState] get the new one.
     */
    fun updateConfig(config: OGNativeConfig) {
        _configState.value = config
    }
}
