/*
 * Reports the cart badge count as a tracking user property. onPostCreate collects the bridge event
 * flow in the given scope and keeps only Badge.Cart events. For each one it sends the property
 * "basketBadgeCount" with the count as a decimal string, so a count of 3 is sent as "3".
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

class DispatchCartCountAsUserProperty(
    val tracking: TrackingDealer,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope
): PostCreate {
    /**
     * Each call starts another collector, which then sends the property once more for every cart
     * event.
     */
    override fun onPostCreate() {
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Cart>()
            .onEach { cartInfo ->
                tracking.setUserProperty(
                    UserProperty("basketBadgeCount", cartInfo.count.toString())
                )
            }
            .launchIn(coroutineScope)
    }
}
