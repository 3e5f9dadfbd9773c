package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * An item of a commerce event (added to cart, wishlist, selected variant, promotion), written
 * from its callers: name and id of the item, plus custom parameters sent along with it.
 */
@Serializable
data class ECommerceItem(
    val itemName: String?,
    val itemId: String,
    val customParameters: Map<String, CustomParameter> = emptyMap(),
)
