/*
 * Holds one purchased item's details, and every field is optional with a default of null.
 */
package com.ralnenix.ogkit.tracking.api

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization can encode and decode this class, and fields left out of the input take
 * their null defaults.
 */
@Serializable
data class PurchaseCompletedItem(
    val itemAmount: Double? = null,
    val itemQuantity: Int? = null,
    val currency: String? = null,
    val itemName: String? = null,
    val itemType: String? = null,
    val itemId: String? = null,
    val orderId: String? = null,
    val publisherId: String? = null,
    val artnumId: String? = null,
)
