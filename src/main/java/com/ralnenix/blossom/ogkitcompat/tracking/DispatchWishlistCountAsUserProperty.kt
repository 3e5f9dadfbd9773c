/*
 * Mirrors the wishlist badge count from web bridge events into a tracking user property. Once
 * onPostCreate runs, each wishlist badge event in the dispatcher's stream is written, as text,
 * under one fixed key, for as long as the given scope stays active.
 */
package com.ralnenix.blossom.ogkitcompat.tracking

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.UserProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DispatchWishlistCountAsUserProperty(
    val tracking: TrackingDealer,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope
) : PostCreate {
    override fun onPostCreate() {
        // Other bridge event types are dropped by the type filter. Nothing is collected before
        // this method runs, and each call launches another collector.
        webBridgeEventDispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.Badge.Wishlist>()
            .onEach { wishlist ->
                tracking.setUserProperty(
                    UserProperty(
                        key = "wishlistBadgeCount",
                        value = wishlist.count.toString()
                    )
                )
            }.launchIn(coroutineScope)
    }
}
