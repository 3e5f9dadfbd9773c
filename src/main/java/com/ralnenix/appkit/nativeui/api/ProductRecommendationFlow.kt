/*
 * Presents a flow of Boolean results for one product as a flow of recommended products. Collecting
 * it collects the source through a ProductRecommendationCollector bound to that product.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.RecommendedProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductRecommendationFlow(
    private val source: Flow<Result<Boolean>>,
    private val product: Product
) :
    Flow<RecommendedProduct> {
    override suspend fun collect(collector: FlowCollector<RecommendedProduct>) {
        // A new adapter is made on each collection, so every collector runs the source again.
        source.collect(ProductRecommendationCollector(collector, product))
    }
}
