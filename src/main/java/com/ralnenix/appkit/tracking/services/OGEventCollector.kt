/*
 * Passes each event through the service's mapping and tracks the mapped result only when it is
 * non-null and tracking is enabled.
 */
package com.ralnenix.appkit.tracking.services

import com.ralnenix.appkit.tracking.event.OGEvent

class OGEventCollector(private val wrapper: OGTrackingService) {
    suspend operator fun invoke(event: OGEvent) {
        wrapper.mapEvent(event) ?.let { mapped ->
            if (wrapper.isEnabled.value) {
                wrapper.performTrackEvent(mapped)
            }
        }
    }
}
