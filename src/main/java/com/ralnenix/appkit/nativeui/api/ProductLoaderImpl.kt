/*
 * Loads a product as a flow of operations built from two sources: an optional cache-only request
 * for an origin product, and a request for the wanted id that falls back to a secondary id on
 * failure. Origin results are forwarded from a child coroutine until the first result for the
 * wanted product arrives, which cancels that coroutine. Each successful load calls onLoadSuccess
 * and records the product's safeParentId as recently viewed. The merged channel flow is then
 * wrapped by asOperation.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Operation
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.asOperation
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.util.NativeLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal class ProductLoaderImpl(
    val nativeApiProvider: NativeApiProviderImpl,
    val localRecentlyViewedRepository: LocalRecentlyViewedRepository
) {

    fun load(originalProductId: String, id: String, secondaryId: String? = null, includeShopTheLook: Boolean, onLoadSuccess: (Product) -> Unit = {}): Flow<Operation<Product>> {
        // If the wanted id equals the origin id, no origin request is made. For example, id "A"
        // with origin "A" gives null.
        val originProductRequester: Flow<Result<Product>>? = when (id) {
            originalProductId -> null
            else -> {
                NativeLogger.v { "ProductScreensRepository Re-requesting origin product $originalProductId" }

                // The origin product is read from cache only, with id passed as the coupon, and
                // each success is marked as a parent.
                OriginalProductFlow(
                    nativeApiProvider
                        .nativeApi
                        .getProduct(
                            originalProductId,
                            includeShopTheLook = includeShopTheLook,
                            cachePolicy = NativeApi.CachePolicy.CacheOnly,
                            coupon = id
                        ),
                    originalProductId
                )
            }
        }

        val itemFlow = nativeApiProvider
            .nativeApi
            .getProduct(id, includeShopTheLook = includeShopTheLook)
            .transformLatest { itemResult ->
                val res = when (itemResult) {
                    is Result.Success -> {
                        NativeLogger.v { "ProductScreensRepository New product result ${itemResult.value.id}. Success: ${itemResult is Result.Success}" }

                        // The callback and the recently viewed record run before the result is
                        // emitted, so they still happen if the collector cancels afterwards.
                        itemResult.value.let {
                            onLoadSuccess(it)
                            localRecentlyViewedRepository.addToRecentlyViewed(it.safeParentId)
                        }

                        flowOf(itemResult)
                    }

                    is Result.Failure -> {
                        // The fallback is used only when a secondaryId is given, and its results
                        // are emitted whether they succeed or fail. Without a secondaryId, the
                        // original failure is emitted.
                        secondaryId?.let {
                            NativeLogger.w { "Original product $id not found, trying secondary id $secondaryId" }

                            nativeApiProvider
                                .nativeApi
                                .getProduct(it, includeShopTheLook = includeShopTheLook)
                                .onEach { legacyResult ->
                                    when (legacyResult) {
                                        is Result.Failure -> NativeLogger.e { "Failed to get product with both primary id ($id) and secondary id ($secondaryId): ${legacyResult.failure.message}" }
                                        is Result.Success -> {
                                            NativeLogger.v { "ProductScreensRepository New product result ${legacyResult.value.id}. Success: ${legacyResult is Result.Success<Product>}" }

                                            legacyResult.value.let {
                                                onLoadSuccess(it)
                                                localRecentlyViewedRepository.addToRecentlyViewed(it.safeParentId)
                                            }
                                        }
                                    }
                                }
                        } ?: flowOf(itemResult)
                    }
                }

                emitAll(res)
            }

        // channelFlow lets the origin requester send from a child coroutine while the item flow is
        // collected here. The channel stays open until that child finishes too.
        return channelFlow {
            val originProductRequesterJob = originProductRequester?.let {
                launch { it.collect { send(it) } }
            }

            itemFlow.collect {
                // The requested product replaces the origin product once it arrives
                originProductRequesterJob?.cancel()

                send(it)
            }
        }.asOperation()
    }

}
