/*
 * Holds the tracking configuration as one state flow: a base config plus a per-service config map
 * that starts empty. Services watch their own entry through configForService, and updateConfig
 * publishes a new snapshot that adds or replaces one entry.
 */
package com.ralnenix.appkit.tracking.config

import com.ralnenix.appkit.tracking.OGTrackingConfig
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class OGConfigDispatcher(
    config: OGTrackingConfig
) {

    data class OGConfig(
        val baseConfig: OGTrackingConfig,
        val serviceConfigs: Map<OGTrackingServiceId, ServiceConfig>
    )

    internal val _configState = MutableStateFlow(OGConfig(config, mapOf()))
    val configState: StateFlow<OGConfig> = _configState.asStateFlow()

    fun configForService(serviceId: OGTrackingServiceId): Flow<ServiceConfig?> {
        /**
         * Emits null until a config is set for this service. distinctUntilChanged drops repeats
         * when only other services' entries change.
         */
        return _configState.map { it.serviceConfigs[serviceId] }.distinctUntilChanged()
    }

    fun updateConfig(
        serviceId: OGTrackingServiceId,
        config: ServiceConfig,
    ) {
        // Map plus replaces any existing entry for the same id. StateFlow skips a value equal to
        // the current one, so writing an equal config emits nothing.
        _configState.value = _configState.value.copy(serviceConfigs = _configState.value.serviceConfigs + (serviceId to config))
    }

}
