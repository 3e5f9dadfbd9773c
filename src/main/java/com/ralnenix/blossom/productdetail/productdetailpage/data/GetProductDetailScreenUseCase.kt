/*
 * Loads the product detail screen either by screen id and item id or by URL, each as a flow that
 * restarts with the latest feature configuration. Both loaders hand their OGNative call to
 * loadWithConfig, which builds the request JSON from the configured components and maps each
 * Result to an Either. updateById forwards an update request to OGNative and returns nothing.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.toJsonArray
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext
import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.toEither
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetProductDetailScreenUseCase(
    private val ogNative: OGNative,
    private val configFlow: Flow<ProductDetailFeatureConfiguration>
) {
    /**
     * The item id may be null and is passed on to OGNative as it is.
     */
    fun loadById(screenId: String, id: String?) =
        loadWithConfig { json -> ogNative.getProductDetailScreen(screenId, id, json) }

    fun loadByUrl(url: String) =
        loadWithConfig { json -> ogNative.getProductDetailScreenByUrl(url, json) }

    // Reloads the screen whenever the configuration changes, sending the configured components as JSON
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> loadWithConfig(
        callback: (json: String) -> Flow<Result<T>>
    ) =
        configFlow.flatMapLatest { config ->
            callback("""
            {
                "components": ${config.components.toJsonArray()}
            }
            """)
                .map { backendDrivenScreen ->
                    backendDrivenScreen
                        .toEither()
                }
        }

    fun updateById(
        screenId: String,
        id: String,
        context: ProductDetailScreenRequestContext? = null,
    ) {
        ogNative.updateProductDetailScreen(screenId, id, context)
    }

}
