package com.ralnenix.appkit.nativeui.api

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transformLatest

internal class ProductScreensRepository(private val productLoader: ProductLoaderImpl) {

    private inner class ScreenState(
        var originalProductId: String,
        val includeShopTheLook: Boolean,
        val screenId: String,
    ) {
        /**
         * Replay of one with DROP_OLDEST keeps only the newest upstream, so a late collector still
         * gets it and emitting never suspends.
         */
        val upstreamFlowProvider = MutableSharedFlow<Flow<ProductState>>(
            replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // always follows the most recently provided upstream flow
        val flow = upstreamFlowProvider.transformLatest {
            emitAll(it)
        }
            .onCompletion {
                with(productLoader) {
                    // Releases this screen's state once its flow stops, whether it completed,
                    // failed or was cancelled.
                    screenId.release(this@ScreenState)
                }
            }
    }

    /**
     * Keyed by String, holding one ScreenState per key.
     */
    private val states = mutableMapOf<String, ScreenState>()
}
