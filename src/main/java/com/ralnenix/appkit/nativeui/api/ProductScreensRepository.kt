/*
 * Keeps one ScreenState per screen id, and each state turns a series of product loads into a
 * single flow that the screen collects. updateProduct pushes a newly loaded flow into a replaying
 * SharedFlow, and flow switches to it through transformLatest, cancelling collection of the
 * previous load. When collection of flow ends, the state removes itself from states, so a later
 * getOrCreate for that id builds a fresh state.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Operation
import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.util.NativeLogger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transformLatest

internal class ProductScreensRepository(private val productLoader: ProductLoaderImpl) {

    internal inner class ScreenState(
        var originalProductId: String,
        val includeShopTheLook: Boolean,
        val screenId: String,
    ) {
        /**
         * With replay 1 and DROP_OLDEST, only the newest load is kept, so tryEmit cannot fail and
         * a collector that starts later still receives that load.
         */
        val upstreamFlowProvider = MutableSharedFlow<Flow<Contextual<Operation<Product>>>>(
            replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // always follows the most recently provided upstream flow
        val flow = upstreamFlowProvider.transformLatest {
            emitAll(it)
        }
            .onCompletion {
                NativeLogger.d("Cleaning up product state for screenId: $screenId")
                states.remove(screenId)
            }

        /**
         * Loads [productId] for this screen and makes it the flow the screen follows, each state
         * paired with the [context] that requested it; a product picked by colour becomes the
         * screen's original product.
         */
        fun updateProduct(context: ProductDetailScreenRequestContext, productId: String, secondaryId: String? = null) {
            upstreamFlowProvider.tryEmit(
                productLoader.load(originalProductId, productId, secondaryId, includeShopTheLook) { product ->
                    if (context is ProductDetailScreenRequestContext.FromColorSelection) {
                        // This changes the id that later updateProduct calls pass as the first
                        // argument to load.
                        originalProductId = product.id
                    }
                }.map { Contextual(context, it) }
            )
        }
    }

    internal val states = mutableMapOf<String, ScreenState>()

    /**
     * Returns any existing state for screenId unchanged, so the other arguments apply only when
     * the state is first created.
     */
    fun getOrCreate(originalProductId: String, screenId: String, includeShopTheLook: Boolean): ScreenState =
        states.getOrPut(screenId) { ScreenState(originalProductId, includeShopTheLook, screenId) }
}
