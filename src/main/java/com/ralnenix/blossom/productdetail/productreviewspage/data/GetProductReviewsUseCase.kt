/*
 * Streams reviews-screen results for one product, asking ogNative with a JSON body that lists the
 * configured review components and mapping each result through toEither.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.data

import com.ralnenix.appkit.base.toJsonArray
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.toEither

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GetProductReviewsUseCase(
    private val ogNative: OGNative,
    private val configFlow: Flow<ProductDetailFeatureConfiguration>
) {
    /**
     * transformLatest cancels the running screen request whenever a new configuration arrives, so
     * only the newest components list emits.
     */
    operator fun invoke(productId: String) = configFlow.transformLatest {
        emitAll(
            ogNative.getProductReviewsScreen(
                productId, """
            {
                "components": ${it.reviewComponents.toJsonArray()}
            }
            """
            ).map { it.toEither() })
    }
}
