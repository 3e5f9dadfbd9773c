/*
 * Declares the data operations the native UI uses for products, reviews, basket and wishlist.
 * Reads return Flows of Result, while basket and wishlist changes are suspend calls that return a
 * single Result holding the resulting basket or wishlist.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.ProductReviews
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import kotlinx.coroutines.flow.Flow

interface NativeApi {
    /**
     * Only includeShopTheLook has no default, so every caller must pass it; otherwise variants are
     * resolved, CacheAndNetwork is used and no coupon is sent.
     */
    fun getProduct(
        id: String,
        resolveVariant: Boolean = true,
        includeShopTheLook: Boolean,
        cachePolicy: CachePolicy = CachePolicy.CacheAndNetwork,
        coupon: String? = null,
    ): Flow<Result<Product>>

    fun getMinimalProduct(
        id: String,
    ): Flow<Result<Product>>

    fun getReviews(
        id: String,
    ): Flow<Result<ProductReviews>>

    fun getBasket(): Flow<Result<Basket>>

    suspend fun addProductToBasket(id: String): Result<Basket>

    suspend fun addVoucherToBasket(id: String, voucherCode: String): Result<Basket>

    fun getWishlist(): Flow<Result<Wishlist>>

    suspend fun addProductToWishlist(id: String): Result<Wishlist>

    suspend fun removeProductFromWishlist(id: String): Result<Wishlist>

    /**
     * Cache strategies a caller can pick for getProduct.
     */
    enum class CachePolicy {
        CacheOnly, CacheFirst, CacheAndNetwork
    }
}
