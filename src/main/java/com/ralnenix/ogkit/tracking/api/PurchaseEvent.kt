package com.ralnenix.ogkit.tracking.api

/**
 * Reported under the fixed event name "purchase_completed" with the purchased items.
 */
data class PurchaseEvent(
    val purchaseData: List<PurchaseCompletedItem>,
    val additionalParams: Map<String, Any> = mapOf(),
) : TrackingEvent {
    override val name: String
        get() = "purchase_completed"

    companion object
}
