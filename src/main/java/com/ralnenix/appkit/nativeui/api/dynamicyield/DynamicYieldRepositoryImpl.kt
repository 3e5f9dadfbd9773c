/*
 * Wraps a Dynamic Yield variation request for one product in a Kotlin flow. The SKU is placed in a
 * product detail view event under the "dy_sku" key. That event is sent with the requested selector
 * names and groups, and the single Result is emitted unchanged.
 */
package com.ralnenix.appkit.nativeui.api.dynamicyield

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.ProductIdsFromUrlParser
import com.ralnenix.appkit.nativeui.api.WishlistRepositoryImpl
import com.ralnenix.appkit.nativeui.tracking.NativeTrackingProviderImpl
import com.ralnenix.appkit.nativeui.util.NativeLogger
import com.ralnenix.appkit.tracking.event.CustomParameter
import com.ralnenix.appkit.tracking.event.ECommerceItem
import com.ralnenix.appkit.tracking.event.View.ProductDetailViewItem
import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldEvent
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSource


import kotlinx.coroutines.flow.flow

internal class DynamicYieldRepositoryImpl(
    private val dynamicYieldNetworkDataSource: DynamicYieldNetworkDataSource,
    private val wishlistRepository: WishlistRepositoryImpl,
    private val nativeTrackingProvider: NativeTrackingProviderImpl,
    private val productIdsFromUrlParser: ProductIdsFromUrlParser,
) : DynamicYieldRepository {
    /**
     * Cold flow: nothing is sent until it is collected, and every collection sends a new request
     * and emits one Result.
     */
    private fun choicesFlow(
        productSku: String,
        selectorNames: List<String>,
        selectorGroups: List<String>,
    ) = flow {
        // A product detail view carrying only the SKU, used as context for the variation choice
        val event = DynamicYieldEvent.from(
            ProductDetailViewItem(
                ECommerceItem("", "", customParameters = mapOf("dy_sku" to CustomParameter(productSku))),
                emptyMap()
            ), "dy_sku"
        )
        // Runs inside the flow builder, so the request happens in the collecting coroutine.
        val result = dynamicYieldNetworkDataSource.chooseVariations(event, selectorNames, selectorGroups)
        // Failures are only logged here, not thrown. The Failure is still emitted, so collectors
        // must handle it.
        if (result is Result.Failure) {
            NativeLogger.w(result.failure) {
                "Failed to get result from Dynamic Yield for SKU $productSku, selectorNames $selectorNames, selectorGroups $selectorGroups."
            }
        }
        emit(result)
    }
}
