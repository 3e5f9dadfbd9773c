/*
 * Declares the tracking calls of the native product screens. NativeTrackingProviderImpl picks the
 * implementation by the configured tenant, and NopNativeTracking builds items and events but sends
 * nothing.
 */
package com.ralnenix.appkit.nativeui.tracking

import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.tracking.event.ECommerceItem
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.View

/**
 * Tracking of the native product screens, implemented per tenant.
 */
interface NativeTracking {
    fun addItemToCart(productId: String)

    fun addItemToWishlist(productId: String)

    /**
     * This is a member extension, so it can only be called inside a NativeTracking scope, for
     * example with(tracking) { product.toECommerceItem() }.
     */
    fun Product.toECommerceItem(): ECommerceItem

    fun getSelectPromotionEvent(
        item: ECommerceItem,
        promotionId: String,
        promotionName: String,
        creativeName: String,
    ): Interaction.ProductDetailSelectPromotion

    fun getViewPromotionEvent(
        item: ECommerceItem,
        promotionId: String,
        promotionName: String,
        creativeName: String,
    ): View.ProductDetailPromotion

    fun Product.viewItem()
}
