package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * User selects a promotion from the product detail page.
 */
@Serializable
data class ProductDetailSelectPromotion(
    val item: ECommerceItem,
    val creativeName: String? = null,
    val creativeSlot: String? = null,
    val promotionId: String? = null,
    val promotionName: String? = null,
    val additionalParameters: Map<String, CustomParameter> = emptyMap()
) : OGEvent {
    /**
     * Constructor without a creative name.
     */
    constructor(
        item: ECommerceItem,
        creativeSlot: String? = null,
        promotionId: String? = null,
        promotionName: String? = null,
        additionalParameters: Map<String, CustomParameter> = emptyMap()
    ) : this(
        item = item,
        creativeName = null,
        creativeSlot = creativeSlot,
        promotionId = promotionId,
        promotionName = promotionName,
        additionalParameters = additionalParameters
    )

    /**
     * The result merges the base description, the item and each custom parameter's value; with map
     * plus, later keys win, so a custom parameter named "item" replaces the item entry, and one
     * matching a base key replaces that too.
     */
    override fun describe() = super.describe() + mapOf("item" to item) +
            additionalParameters.mapValues { (_, value) -> value.value }
}
