/*
 * Builds a recommendations list from product IDs. Each ID is fetched as a minimal product, and the
 * fetched products are combined into one list. Each product is then paired with a live wishlist
 * check, and the list is wrapped as content and turned into an operation. All products read the
 * one shared wishlist flow, so a wishlist change re-emits the whole list.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.asOperation
import com.ralnenix.appkit.base.getOrNull
import com.ralnenix.appkit.base.map
import com.ralnenix.appkit.nativeui.api.dynamicyield.DynamicYieldRepository
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.RecommendedProduct
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendationsConfig
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

internal class RecommendationsRepositoryImpl(
    private val nativeApiProvider: NativeApiProviderImpl,
    private val localRecentlyViewedRepository: LocalRecentlyViewedRepository,
    private val dynamicYieldRepository: DynamicYieldRepository,
    private val wishlistRepository: WishlistRepositoryImpl
) {

    /**
     * Only the first maxEntries IDs are fetched. For example, 10 IDs with maxEntries 4 load four
     * products. Failed fetch results are dropped, so a product that has not yet loaded holds back
     * the combined list.
     */
    fun loadProducts(
        productIds: List<String>,
        config: ProductRecommendationsConfig,
        title: String
    ) = productIds
        .take(config.maxEntries)
        .map { productId ->
            nativeApiProvider.nativeApi.getMinimalProduct(productId).mapNotNull { it.getOrNull() }
        }
        .let {
            // combine() never emits for no flows, so an empty list is emitted directly
            if (it.isEmpty()) {
                flow<List<Product>> { emit(emptyList()) }
            } else {
                // Emits only after every product flow has emitted once, then again whenever any
                // product updates, keeping the order of the IDs.
                combine(it) { args -> args.toList() }
            }
        }
        .transformLatest { products ->
            val recommendedProducts = products.map { product ->
                ProductRecommendationFlow(
                    wishlistRepository.wishlist.map { result ->
                        result.map { wishlist -> wishlist.items.any { it.id == product.id } }
                    },
                    product
                )
            }
            // transformLatest cancels the previous wishlist combination when a new product list
            // arrives, so products from an older list stop emitting.
            emitAll(
                if (recommendedProducts.isEmpty()) {
                    flow<List<RecommendedProduct>> { emit(emptyList()) }
                } else {
                    // Re-emits the full list whenever any product's wishlist flag changes.
                    combine(recommendedProducts) { args -> args.toList() }
                }
            )
        }
        // the list carries no tracking id of its own
        .map { recommendedProducts -> Result.Success(ProductRecommendations.Content(products = recommendedProducts, trackingId = "", title = title)) }
        .asOperation()
}
