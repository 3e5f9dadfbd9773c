/*
 * Sends the config's globalContext entries that are JsonObjects to the tracking service as default
 * parameters.
 */
package com.ralnenix.appkit.tracking.services

import kotlinx.serialization.json.JsonObject

class DefaultParametersCollector(
    private val wrapper: OGTrackingService,
) {
    suspend operator fun invoke(config: ServiceConfig?) {
        // Entries that are not JsonObject are dropped, and a null config throws at !!.
        wrapper.setDefaultParameters(config!!.globalContext.filterIsInstance<JsonObject>())
    }
}
