/*
 * A fallback NativeApi in which every operation ignores its arguments and fails with the same
 * configuration error. Flow methods emit one Failure and then complete, while suspend methods
 * return the Failure directly, so callers handle the same Result shape as with a working
 * implementation.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.ProductReviews
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object NopNativeApi : NativeApi {

    /**
     * One shared exception is reused for every failure, so its stack trace points at object
     * creation rather than at the failing call.
     */
    private val nopError = RuntimeException("Please configure OGNative with a tenant.")

    /**
     * Generic so each Flow method gets a one-element flow typed for its own Result.
     */
    private fun <T> nopFlow() = flowOf<Result<T>>(Result.Failure(nopError))

    override fun getProduct(
        id: String,
        resolveVariant: Boolean,
        includeShopTheLook: Boolean,
        cachePolicy: NativeApi.CachePolicy,
        coupon: String?,
    ): Flow<Result<Product>> = nopFlow()

    override fun getMinimalProduct(id: String): Flow<Result<Product>> = nopFlow()

    override fun getReviews(id: String): Flow<Result<ProductReviews>> = nopFlow()

    override fun getBasket(): Flow<Result<Basket>> = nopFlow()

    override suspend fun addProductToBasket(id: String): Result<Basket> = Result.Failure(nopError)

    override suspend fun addVoucherToBasket(id: String, voucherCode: String): Result<Basket> = Result.Failure(nopError)

    override fun getWishlist(): Flow<Result<Wishlist>> = nopFlow()

    override suspend fun addProductToWishlist(id: String): Result<Wishlist> = Result.Failure(nopError)

    override suspend fun removeProductFromWishlist(id: String): Result<Wishlist> = Result.Failure(nopError)
}
