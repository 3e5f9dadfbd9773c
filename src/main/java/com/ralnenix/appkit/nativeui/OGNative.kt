package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import kotlinx.coroutines.flow.Flow

/**
 * Public interface of the module.
 */
public interface OGNative {

    /**
     * Initializes an instance of OGNative.
     * @param config The configuration to apply.
     */
    public fun configure(config: OGNativeConfig)

    /**
     * Screens are delivered as flows, so a collector can receive more than one UIModel for a
     * single request.
     */
    public fun getAddToBasketSuccessScreen(productId: String, variantId: String, countryCode: String): Flow<UIModel>

    public fun getProductDetailScreen(productId: String, variantId: String, countryCode: String): Flow<UIModel>

    public fun getProductDetailScreenByUrl(url: String, countryCode: String): Flow<UIModel>

    public fun getProductReviewsScreen(productId: String, countryCode: String): Flow<UIModel>

    /**
     * Returns nothing, so the effect of this call has to be seen through other calls, such as a
     * screen flow.
     */
    public fun showMoreReviews(productId: String)

    public fun sortProductReviews(sortingOption: ReviewsSortingOptions.SortingOption, productId: String)

    public fun updateProductDetailScreen(productId: String, variantId: String, requestContext: ProductDetailScreenRequestContext)

    public suspend fun addProductToBasket(productId: String): BasketModel

    /**
     * The wishlist calls report their outcome as Result<Unit>, while the basket calls return a
     * BasketModel.
     */
    public suspend fun addProductToWishlist(productId: String): Result<Unit>

    public suspend fun addVoucherToBasket(voucherCode: String, productId: String): BasketModel

    public suspend fun getBasket(): BasketModel

    public suspend fun getWishlist(): WishlistModel

    public suspend fun removeProductFromWishlist(productId: String): Result<Unit>
}
