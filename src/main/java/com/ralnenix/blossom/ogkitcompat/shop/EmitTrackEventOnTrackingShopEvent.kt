/*
 * Turns tracking messages arriving from the web bridge into tracking calls. onPostCreate
 * subscribes to the dispatcher's event flow, keeps only Tracking events and maps each event's
 * string value to an event object. It then hands that object to the tracking dealer. Collection
 * runs in the injected scope until that scope is cancelled.
 */
package com.ralnenix.blossom.ogkitcompat.shop

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.AddToBasketEvent
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmitTrackEventOnTrackingShopEvent(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    val trackingDealer: TrackingDealer,
) : PostCreate {
    override fun onPostCreate() {
        // Each call starts another collector, so calling this twice would send every event twice.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Tracking>()
            .onEach { tracking ->
                val value = tracking.value ?: return@onEach
                // The value "add_to_basket" becomes an AddToBasketEvent. Any other value, such as
                // "checkout", becomes a GenericTrackingEvent under that name with no parameters.
                // Events whose value is null were already skipped.
                val event: TrackingEvent = when(value) {
                    "add_to_basket" -> AddToBasketEvent()
                    else -> GenericTrackingEvent(value, emptyMap())
                }
                trackingDealer.trackEvent(event)
            }
            .launchIn(coroutineScope)
    }
}
