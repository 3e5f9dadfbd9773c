/*
 * Turns the feature configuration flow into a flow of add-to-basket success screen results: each
 * configuration's component list becomes a JSON filter for the native screen request, whose
 * emissions are wrapped as Either values.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.data

import com.ralnenix.appkit.base.toJsonArray
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.toEither
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetAddToBasketSuccessScreenUseCase(
    private val ogNative: OGNative,
    private val configFlow: Flow<ProductDetailFeatureConfiguration>
) {
    /**
     * flatMapLatest cancels the running screen request whenever a new configuration arrives, so
     * only the latest component list is fetched.
     */
    operator fun invoke(productId: String, secondaryId: String?) = configFlow.flatMapLatest { config ->
        val dataListJson = config.addToBasketSuccessComponents.toJsonArray()

        ogNative.getAddToBasketSuccessScreen(
            productId = productId,
            dataFilterJson = """
            {
                "components": $dataListJson
            }
            """,
            secondaryNetworkingId = secondaryId
        ).map { it.toEither() }
    }
}
