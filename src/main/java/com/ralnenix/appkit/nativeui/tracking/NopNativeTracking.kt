package com.ralnenix.appkit.nativeui.tracking

import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.tracking.event.ECommerceItem
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.View

/**
 * Tracking used while no tenant is configured: it sends nothing. Items and events are still built
 * (from the product id only), so callers that build events need no special case.
 */
internal object NopNativeTracking : NativeTracking {
    override fun addItemToCart(productId: String) = Unit

    override fun addItemToWishlist(productId: String) = Unit

    override fun Product.toECommerceItem(): ECommerceItem = ECommerceItem(itemName = shortTitle, itemId = id)

    override fun getSelectPromotionEvent(
        item: ECommerceItem,
        promotionId: String,
        promotionName: String,
        creativeName: String,
    ) = Interaction.ProductDetailSelectPromotion(
        item = item,
        promotionId = promotionId,
        promotionName = promotionName,
        creativeName = creativeName,
    )

    override fun getViewPromotionEvent(
        item: ECommerceItem,
        promotionId: String,
        promotionName: String,
        creativeName: String,
    ) = View.ProductDetailPromotion(
        item = item,
        promotionId = promotionId,
        promotionName = promotionName,
        creativeName = creativeName,
    )

    override fun Product.viewItem() = Unit
}
