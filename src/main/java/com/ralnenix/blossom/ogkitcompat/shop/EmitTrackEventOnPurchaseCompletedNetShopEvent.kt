/*
 * Reports net purchases made through the web bridge to tracking. Once onPostCreate runs, the
 * dispatcher's bridge event flow is narrowed to PurchaseNet events, and each one is turned into a
 * PurchaseNetEvent with the same purchase data and passed to the tracking dealer, all inside the
 * injected coroutine scope.
 */
package com.ralnenix.blossom.ogkitcompat.shop

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.PurchaseNetEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Forwards [WebBridgeEvent.PurchaseNet] successful events and sends them as [PurchaseNetEvent]
 */
class EmitTrackEventOnPurchaseCompletedNetShopEvent(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val trackingDealer: TrackingDealer
) : PostCreate {
    /**
     * Each call launches another collector and discards the returned job, so a second call would
     * track matching events again, and only cancelling coroutineScope stops collection.
     */
    override fun onPostCreate() {
        webBridgeEventDispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.PurchaseNet>()
            .onEach {
                trackingDealer.trackEvent(
                    PurchaseNetEvent(
                        purchaseData = it.purchaseData,
                    )
                )
            }.launchIn(coroutineScope)
    }
}
