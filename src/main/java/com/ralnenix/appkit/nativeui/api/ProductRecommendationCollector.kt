/*
 * Turns the wishlist-membership results for one product into recommended products. Each incoming
 * result produces exactly one converted item for the downstream collector.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.getOrElse
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.RecommendedProduct
import kotlinx.coroutines.flow.FlowCollector

internal class ProductRecommendationCollector(
    private val downstream: FlowCollector<RecommendedProduct>,
    private val product: Product
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // A result with no value falls back to false, so a failed check still yields an item shown
        // as not wishlisted.
        val recommendedProduct = product.toRecommendedProduct(value.getOrElse(false))
        downstream.emit(recommendedProduct)
    }
}
