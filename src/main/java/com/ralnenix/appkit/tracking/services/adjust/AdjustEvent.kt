package com.ralnenix.appkit.tracking.services.adjust

import com.ralnenix.appkit.tracking.services.ServiceEvent

import java.util.LinkedHashMap

/**
 * Transformed [com.ralnenix.appkit.tracking.event.OGEvent] for the [AdjustTrackingService]
 *
 * @param token the mapped token for the current event
 * @param revenue an optional revenue object
 * @param partnerParameters any parameters of the current event
 */
data class AdjustEvent internal constructor(
    val token: String,
    val revenue: Revenue?,
    val partnerParameters: LinkedHashMap<String, Any?>
) : ServiceEvent {
    /**
     * Nested class that maps [com.ralnenix.appkit.tracking.event.Interaction.Purchase] to Adjusts preferred type
     */
    data class Revenue(val amount: Double, val currency: String)
}
