package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductReviewsScreen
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
     * Screens are delivered as flows, so a collector can receive more than one screen result for
     * a single request.
     */
    public fun getAddToBasketSuccessScreen(
        productId: String,
        dataFilterJson: String,
        secondaryNetworkingId: String?,
    ): Flow<Result<AddToBasketSuccessScreen>>

    public fun getProductDetailScreen(id: String, productId: String?, componentConfigsJson: String): Flow<Result<ProductDetailScreen>>

    public fun getProductDetailScreenByUrl(url: String, componentConfigsJson: String): Flow<Result<ProductDetailScreen>>

    public fun getProductReviewsScreen(id: String, componentConfigsJson: String): Flow<Result<ProductReviewsScreen>>

    /**
     * Returns nothing, so the effect of this call has to be seen through other calls, such as a
     * screen flow.
     */
    public fun showMoreReviews(screenId: String)

    public fun sortProductReviews(sortingOption: ReviewsSortingOptions.SortingOption, screenId: String)

    public fun updateProductDetailScreen(screenId: String, productId: String, context: ProductDetailScreenRequestContext?)

    public suspend fun addProductToBasket(productId: String): Result<Basket>

    /**
     * The wishlist calls return the resulting Wishlist, while the basket calls return the
     * resulting Basket.
     */
    public suspend fun addProductToWishlist(productId: String): Result<Wishlist>

    public suspend fun addVoucherToBasket(voucherCode: String, productId: String): Result<Basket>

    public suspend fun getBasket(): Result<Basket>

    public suspend fun getWishlist(): Result<Wishlist>

    public suspend fun removeProductFromWishlist(productId: String): Result<Wishlist>
}
