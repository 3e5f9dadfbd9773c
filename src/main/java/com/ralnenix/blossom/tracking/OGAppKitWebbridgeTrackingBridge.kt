/*
 * Turns cart and wishlist badge counts from web bridge events into tracking interactions. Each
 * badge type gets its own flow, launched in the injected scope when onPostCreate runs, which
 * compares each count with the one before it and reports an add only when the count grows.
 */
package com.ralnenix.blossom.tracking

import com.ralnenix.appkit.base.combineWithPreviousValue
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class OGAppKitWebbridgeTrackingBridge(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val ogTracking: OGTracking,
    private val coroutineScope: CoroutineScope,
) : PostCreate {
    override fun onPostCreate() {
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Cart>()
            .combineWithPreviousValue()
            .map { (previous, current) ->
                if (previous != null && current.count > previous.count) {
                    ogTracking.track(Interaction.AddToCart)
                }
            }
            .launchIn(coroutineScope)

        // The wishlist flow keeps its own previous value, so cart events never enter its
        // comparison.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Wishlist>()
            .combineWithPreviousValue()
            .map { (previous, current) ->
                if (previous != null && current.count > previous.count) {
                    ogTracking.track(Interaction.AddToWishlist)
                }
            }
            .launchIn(coroutineScope)
    }
}
