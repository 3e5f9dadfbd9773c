package com.ralnenix.appkit.tracking.services.adjust

import com.ralnenix.appkit.tracking.services.ServiceConfig

/**
 * Configuration Data class for the [AdjustTrackingService].
 *
 * @param isEnabled see [ServiceConfig.isEnabled]
 * @param eventTokenMapping a map that maps incoming [com.ralnenix.appkit.tracking.event.OGEvent] to tokens that are set up in Adjust. See [AdjustTrackingService] for details
 * @param globalContext see [ServiceConfig.globalContext]
 */
data class AdjustConfig internal constructor(
    override val isEnabled: Boolean,
    val eventTokenMapping: Map<String, String> = emptyMap(),
    override val globalContext: List<Any> = emptyList()
) : ServiceConfig() {
    /**
     * Copies this AdjustConfig with the given global context and enabled state.
     *
     * @param data the new global context
     */
    override fun baseCopy(data: List<Any>, isEnabled: Boolean): ServiceConfig = copy(isEnabled = isEnabled, globalContext = data)
}
