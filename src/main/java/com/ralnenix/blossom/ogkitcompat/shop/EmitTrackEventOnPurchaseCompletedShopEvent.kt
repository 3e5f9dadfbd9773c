/*
 * Reports purchases made through the web bridge to tracking. After onPostCreate, every Purchase
 * event on the dispatcher's bridge flow becomes a PurchaseEvent with the same purchase data and
 * goes to the tracking dealer. The type filter drops all other events, including PurchaseNet,
 * which the sibling listener handles.
 */
package com.ralnenix.blossom.ogkitcompat.shop

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.PurchaseEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Forwards [WebBridgeEvent.Purchase] successful events and sends them as [PurchaseEvent]
 */
class EmitTrackEventOnPurchaseCompletedShopEvent(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val trackingDealer: TrackingDealer
) : PostCreate {
    override fun onPostCreate() {
        // The job from launchIn is not kept, so collection lasts until the injected scope is
        // cancelled, and repeated calls stack collectors.
        webBridgeEventDispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.Purchase>()
            .onEach {
                trackingDealer.trackEvent(
                    PurchaseEvent(
                        purchaseData = it.purchaseData
                    )
                )
            }.launchIn(coroutineScope)
    }
}
