/*
 * Tracking event reported under the fixed name "purchase_completed_net", carrying net purchase
 * data and optional extra parameters.
 */
package com.ralnenix.ogkit.tracking.api

data class PurchaseNetEvent(
    val purchaseData: PurchaseCompletedNetData,
    val additionalParams: Map<String, Any> = mapOf(),
) : TrackingEvent {
    override val name: String
        get() = "purchase_completed_net"

    companion object
}
