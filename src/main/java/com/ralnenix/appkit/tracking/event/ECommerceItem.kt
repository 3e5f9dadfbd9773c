package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * An item of a commerce event (added to cart, wishlist, selected variant, promotion), written
 * from its callers: name and id of the item, the product details the native screens' tracking
 * fills in (price, brand, variant, ...), plus custom parameters sent along with it.
 */
@Serializable
data class ECommerceItem(
    val itemName: String? = null,
    val itemId: String,
    val collection: String? = null,
    val price: Float? = null,
    val currencyCode: String? = null,
    val pricePromotion: Float? = null,
    val brand: String? = null,
    val category: String? = null,
    val size: String? = null,
    val color: String? = null,
    val variantId: String? = null,
    val itemPromotionIds: String? = null,
    val itemPromotionNames: String? = null,
    val sizeVariantExists: Boolean? = null,
    val colorVariantExists: Boolean? = null,
    val customParameters: Map<String, CustomParameter> = emptyMap(),
)
