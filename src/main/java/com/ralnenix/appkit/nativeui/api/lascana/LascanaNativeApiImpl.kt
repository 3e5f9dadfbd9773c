/*
 * Serves product, review, wishlist and basket data to the native UI by combining cached GraphQL
 * queries with separate wishlist and basket APIs. getProduct runs the detail query and hands each
 * result to resolveProduct. For a master product, resolveProduct can swap in its primary variant
 * through getVariant. For a variant, it fills in the sibling variants from the master query. The
 * result is then mapped to the domain model. Wishlist and basket state live in two replay flows:
 * every read subscribes to them, and every successful mutation or refresh writes the newest value
 * to them.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.getOrNull
import com.ralnenix.appkit.base.map
import com.ralnenix.appkit.base.resultOf
import com.ralnenix.appkit.nativeui.api.ApolloRepositoryImpl
import com.ralnenix.appkit.nativeui.api.NativeApi
import com.ralnenix.appkit.nativeui.api.toFetchPolicy
import com.ralnenix.appkit.nativeui.lascana.MasterProductVariantsQuery
import com.ralnenix.appkit.nativeui.lascana.MinimalProductQuery
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery
import com.ralnenix.appkit.nativeui.lascana.ProductReviewsQuery
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.ProductReviews
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import com.ralnenix.appkit.nativeui.util.NativeLogger
import com.ralnenix.appkit.nativeui.util.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlin.time.TimeSource

internal class LascanaNativeApiImpl(
    private val apolloRepository: ApolloRepositoryImpl,
    private val wishlistApi: LascanaWishlistApiImpl,
    private val basketApi: LascanaBasketApiImpl,
    private val coroutineScope: CoroutineScope,
): NativeApi {
    private val modelMapping = ModelMapping()

    /**
     * With replay 1 and DROP_OLDEST, only the latest wishlist is kept and emit never suspends. A
     * new collector first receives that stored value, if there is one.
     */
    private val cachedWishlist = MutableSharedFlow<Wishlist>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val cachedBasket = MutableSharedFlow<Basket>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Unless only the cache may be used, this also starts a wishlist refresh in the injected
     * scope, so wishlist flows are updated alongside the product. flatMapLatest cancels resolution
     * of an older detail result when the query emits a newer one, for example a network result
     * arriving after a cached one.
     */
    override fun getProduct(id: String, resolveVariant: Boolean, includeShopTheLook: Boolean, cachePolicy: NativeApi.CachePolicy, coupon: String?): Flow<Result<Product>> {
        if (cachePolicy != NativeApi.CachePolicy.CacheOnly) coroutineScope.launch {
            updateWishlist()
        }

        // The mark is taken before the query, so the final log measures the whole chain, including
        // variant resolution.
        val mark = TimeSource.Monotonic.markNow()
        return apolloRepository.queryWithCache(
            query = ProductDetailQuery(id = id, includeShopTheLook = includeShopTheLook),
            cachePolicy.toFetchPolicy()
        ).flatMapLatest { result ->
            resolveProduct(result = result, mark = mark, resolveVariant = resolveVariant, includeShopTheLook = includeShopTheLook, cachePolicy = cachePolicy)
        }.map { result ->
            result.map { product -> modelMapping.toProduct(product, coupon) }
        }.onEach {
            log(mark, "Complete product", NativeLogger)
        }
    }

    private fun resolveProduct(
        result: Result<ProductDetailQuery.Data>,
        resolveVariant: Boolean,
        includeShopTheLook: Boolean,
        cachePolicy: NativeApi.CachePolicy,
        mark: TimeSource.Monotonic.ValueTimeMark,
    ): Flow<Result<ProductDetailQuery.Product>> {
        log(mark, "Requested product", NativeLogger)

        // A failed detail query ends this branch with a single failure, and no variant or sibling
        // query is made.
        val data = when (result) {
            is Result.Failure -> return flowOf(Result.Failure(result.failure))
            is Result.Success -> result.value
        }
        val product = data.product

        // A blank parentId marks a master product. Any other value marks a variant whose siblings
        // are loaded from its master.
        return if (product.parentId.isBlank()) {
            if (resolveVariant) {
                // The primary variant is the one with the lowest id (the query carries no variant
                // position), so the choice is stable.
                val variant = product.variants
                    .sortedWith(
                        compareBy<ProductDetailQuery.Variant>(
                            { it.id }
                        )
                    ).firstOrNull()

                // The ids are compared as strings, so "10" sorts before "9".
                val variantId = variant?.id
                if(variantId == null) {
                    NativeLogger.w("Master product ${product.id} contains no variants. Returned data will be incomplete.")

                    // Without variants, the master itself is returned, so the caller still gets a
                    // success.
                    flowOf(Result.Success(product))
                } else {
                    // The variant's detail replaces the master's, but the master's variant list is
                    // kept.
                    getVariant(id = variantId, masterProduct = product, includeShopTheLook = includeShopTheLook, cachePolicy = cachePolicy)
                }
            } else flowOf(Result.Success(product))
        } else {
            // variants always prefer cached sibling data unless only the cache may be used anyway
            val policy = if (cachePolicy != NativeApi.CachePolicy.CacheOnly) NativeApi.CachePolicy.CacheFirst else cachePolicy
            val parentId = product.parentId

            if(parentId.isBlank()) {
                flowOf(Result.Failure(IllegalStateException("Product is variant but has no parent ID.")))
            } else {
                // This shadows the outer mark, so the sibling log times only the master variants
                // query.
                val mark = TimeSource.Monotonic.markNow()
                apolloRepository.queryWithCache(
                    query = MasterProductVariantsQuery(id = parentId),
                    policy.toFetchPolicy()
                ).map { result ->
                    result.map { data ->
                        product.copy(variants = data.product.variants.map { ProductDetailQuery.Variant(it.__typename, it.id, it.variantInfo) })
                    }
                }.onEach {
                    log(mark, "Sibling variants", NativeLogger)
                }
            }
        }
    }

    /**
     * Every emission of the variant query is passed through. A failure stays a failure, and a
     * success gets masterProduct's variants copied in.
     */
    private fun getVariant(id: String, masterProduct: ProductDetailQuery.Product, includeShopTheLook: Boolean, cachePolicy: NativeApi.CachePolicy) : Flow<Result<ProductDetailQuery.Product>> {
        val mark = TimeSource.Monotonic.markNow()
        return apolloRepository.queryWithCache(
            query = ProductDetailQuery(id = id, includeShopTheLook = includeShopTheLook),
            cachePolicy.toFetchPolicy()
        ).map { result ->
            result.map { data -> data.product.copy(variants = masterProduct.variants) }
        }.onEach {
            log(mark, "Primary variant", NativeLogger)
        }
    }

    /**
     * Uses queryWithCache without a fetch policy argument and maps only the minimal fragment. No
     * coupon is passed and no wishlist refresh is started.
     */
    override fun getMinimalProduct(id: String): Flow<Result<Product>> {
        return apolloRepository.queryWithCache(
            query = MinimalProductQuery(id = id)
        ).map { result ->
            result.map {
                modelMapping.toProduct(
                    product = it.product.minimalProduct
                )
            }
        }
    }

    /**
     * Each query result is mapped to the review model, and failures are passed through unchanged.
     */
    override fun getReviews(id: String): Flow<Result<ProductReviews>> {
        return apolloRepository.queryWithCache(
            query = ProductReviewsQuery(id = id)
        ).map { result ->
            result.map { data -> modelMapping.toReviews(
                data = data
            ) }
        }
    }

    /**
     * Every new subscriber triggers a refresh, and the fresh value reaches that subscriber too.
     * Only successes are emitted. If the refresh fails, the subscriber sees just the replayed
     * value, or nothing if none has been stored yet.
     */
    override fun getWishlist(): Flow<Result<Wishlist>> {
        return cachedWishlist.onSubscription {
            updateWishlist()
        }.map { wishlist ->
            Result.Success(wishlist)
        }.distinctUntilChanged()
    }

    private suspend fun updateWishlist() {
        // A failed fetch is dropped silently, so the cache keeps its previous wishlist.
        val wishlist = (resultOf { wishlistApi.getWishlist() } as? Result.Success)?.value ?: return

        cachedWishlist.emit(wishlist)
    }

    /**
     * Only a successful result updates the cache. The result is returned either way, so the caller
     * can handle failure.
     */
    override suspend fun addProductToWishlist(productId: String): Result<Wishlist> {
        val result = resultOf { wishlistApi.addToWishlist(productId) }

        if(result is Result.Success) {
            cachedWishlist.emit(result.value)
        }

        return result
    }

    /**
     * This follows the same pattern as adding: a success is pushed to all wishlist collectors
     * before it is returned.
     */
    override suspend fun removeProductFromWishlist(productId: String): Result<Wishlist> {
        val result = resultOf { wishlistApi.removeFromWishlist(productId) }

        if(result is Result.Success) {
            cachedWishlist.emit(result.value)
        }

        return result
    }

    /**
     * This mirrors getWishlist for the basket, including the refresh on each new subscription and
     * the success-only emissions.
     */
    override fun getBasket(): Flow<Result<Basket>> {
        return cachedBasket.onSubscription {
            updateBasket()
        }.map { basket ->
            Result.Success(basket)
        }.distinctUntilChanged()
    }

    /**
     * A successful add replaces the cached basket, so open getBasket flows see the new contents
     * without a refetch.
     */
    override suspend fun addProductToBasket(productId: String): Result<Basket> {
        val result = resultOf { basketApi.addToBasket(productId) }

        if(result is Result.Success) {
            cachedBasket.emit(result.value)
        }

        return result
    }

    override suspend fun addVoucherToBasket(
        productId: String,
        voucher: String
    ): Result<Basket> {
        // This uses the two-argument addToBasket with the voucher, and it caches a success just as
        // addProductToBasket does.
        val result = resultOf { basketApi.addToBasket(productId, voucher) }

        if(result is Result.Success) {
            cachedBasket.emit(result.value)
        }

        return result
    }

    private suspend fun updateBasket() {
        // getOrNull turns a failure into null, which ends the refresh and leaves the cached basket
        // unchanged.
        val basket = resultOf { basketApi.getBasket() }.getOrNull() ?: return

        cachedBasket.emit(basket)
    }
}
