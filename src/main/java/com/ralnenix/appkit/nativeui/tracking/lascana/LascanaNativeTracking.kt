/*
 * Sends product-detail analytics events to OGTracking, and every event carries the shared
 * view_context parameter. Cart and wishlist actions receive only a product id. They launch on the
 * injected scope, load the product cache-first, map it with toECommerceItem and track the result.
 * The promotion methods only build and return their events, so the caller decides whether to send
 * them. viewItem builds and tracks its view event at once, adding an availability parameter.
 */
package com.ralnenix.appkit.nativeui.tracking.lascana

import com.ralnenix.appkit.base.getOrNull
import com.ralnenix.appkit.nativeui.api.NativeApi
import com.ralnenix.appkit.nativeui.api.lascana.LascanaNativeApiImpl
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.singleColorDimension
import com.ralnenix.appkit.nativeui.model.domain.singleDefaultDimension
import com.ralnenix.appkit.nativeui.tracking.NativeTracking
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.CustomParameter
import com.ralnenix.appkit.tracking.event.ECommerceItem
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LascanaNativeTracking internal constructor(
    private val ogTracking: OGTracking,
    private val nativeApi: LascanaNativeApiImpl,
    private val coroutineScope: CoroutineScope,
) : NativeTracking {
    /**
     * Shared by every event. viewItem combines it with `+`, which makes a new map, so this one is
     * never changed.
     */
    private val additionalEventParameters: Map<String, CustomParameter> = mapOf(
        "view_context" to CustomParameter("native_app")
    )

    // Takes the first emitted product result, preferring cached data.
    private suspend fun getProduct(productId: String): Product? =
        nativeApi.getProduct(productId, false, false, NativeApi.CachePolicy.CacheFirst, null).first().getOrNull()

    /**
     * Returns at once and the event is tracked later on coroutineScope. If no product is found,
     * nothing is tracked.
     */
    override fun addItemToCart(productId: String) {
        coroutineScope.launch {
            getProduct(productId)?.let { product ->
                ogTracking.track(
                    Interaction.AddItemToCart(
                        item = product.toECommerceItem(),
                        additionalParameters = additionalEventParameters,
                    ),
                )
            }
        }
    }

    /**
     * Follows the same flow as addItemToCart; only the event type differs.
     */
    override fun addItemToWishlist(productId: String) {
        coroutineScope.launch {
            getProduct(productId)?.let { product ->
                ogTracking.track(
                    Interaction.AddItemToWishlist(
                        item = product.toECommerceItem(),
                        additionalParameters = additionalEventParameters,
                    ),
                )
            }
        }
    }

    /**
     * Builds the event but does not track it; the caller must send it.
     */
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
        additionalParameters = additionalEventParameters,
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
        additionalEventParameters = additionalEventParameters,
    )

    /**
     * For example, shortTitle "Dress" and safeParentId "123" give the item id "Dress:123". Prices
     * are divided by 100, so a current price of 4999 becomes 49.99. An original price of 5999
     * gives pricePromotion 10.0, and a null original gives null. Size is the text of the
     * default-dimension value whose productId matches this variant's id, or null when there is no
     * match.
     */
    override fun Product.toECommerceItem(): ECommerceItem {
        val eCommerceItemId = "$shortTitle:${safeParentId}"
        return ECommerceItem(
            itemId = eCommerceItemId,
            collection = safeParentId,
            price = price.current / 100f,
            currencyCode = price.currency,
            pricePromotion = price.original?.let { (it - price.current) / 100f },
            brand = brand?.name,
            category = breadcrumbs.joinToString("::"),
            size = fusedDimensions.singleDefaultDimension()
                ?.values?.find { it.productId == id }?.text,
            color = colorName,
            variantId = id,
            itemPromotionIds = flags.takeIf { it.isNotEmpty() }?.joinToString(separator = " | ") { it },
            itemPromotionNames = colorName,
            sizeVariantExists = fusedDimensions.singleDefaultDimension()?.values.orEmpty().count() > 1,
            colorVariantExists = individualDimensions.singleColorDimension()?.values.orEmpty().count() > 1,
            customParameters = buildMap {
                // The rating is added only when reviews and a rating both exist. The review count
                // is added whenever reviews exist, so an empty list gives 0.
                reviews?.rating?.let {
                    put("custom_review_rating", CustomParameter(it.averageRating))
                }
                reviews?.let {
                    put("custom_review_number", CustomParameter(it.reviews.size))
                }
                // The sku is added to every item.
                put("dy_sku", CustomParameter(sku))
            },
        )
    }

    /**
     * Unlike the cart and wishlist methods, this tracks right away on the calling thread.
     * Availability is sent as the state's enum name in lower case.
     */
    override fun Product.viewItem() {
        val event = View.ProductDetailViewItem(
            eCommerceItem = toECommerceItem(),
            additionalEventParameters = additionalEventParameters + mapOf(
                "product_availability" to CustomParameter(
                    availability.state.name.lowercase(),
                ),
            ),
        )
        ogTracking.track(event)
    }
}
