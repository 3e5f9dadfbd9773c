package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.RecommendedProduct

/**
 * The recommendation tile of this product: its first image, brand, title and price, with the
 * product id also used for wishlisting (the id the wishlist items are matched against).
 */
internal fun Product.toRecommendedProduct(isWishlisted: Boolean): RecommendedProduct =
    RecommendedProduct(
        productId = id,
        secondaryId = sku,
        brandName = brand?.name,
        title = title,
        price = price,
        image = images.first(),
        isWishlisted = isWishlisted,
        productIdForWishlisting = id,
    )
