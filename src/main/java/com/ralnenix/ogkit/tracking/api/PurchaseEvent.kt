package com.ralnenix.ogkit.tracking.api

/**
 * Reported under the fixed event name "purchase_completed"; purchaseData has no declared element
 * type.
 */
data class PurchaseEvent(
    val purchaseData: List<Any>,
    val additionalParams: Map<String, Any> = mapOf(),
) : TrackingEvent {
    override val name: String
        get() = "purchase_completed"

    companion object
}
