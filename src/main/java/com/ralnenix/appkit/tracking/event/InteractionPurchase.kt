package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This event is triggered by some component of the app
 * if a purchase was completed.
 * @param currency local currency (EUR, $, etc.)
 * @param value value of the purchase
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.Purchase")
data class Purchase(
    val currency: String,
    val value: Float
) : OGEvent {
    /**
     * Merges the base description with currency and value; on a duplicate key the entries added
     * here win.
     */
    override fun describe(): Map<String, Any?> {
        // Values keep their types, so value stays a Float, e.g. 19.99f.
        return super.describe() + mapOf(
            "currency" to currency,
            "value" to value
        )
    }
}
