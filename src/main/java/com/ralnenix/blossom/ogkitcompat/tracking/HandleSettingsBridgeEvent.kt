/*
 * Applies tracking consent that arrives in web bridge settings events. After onPostCreate, every
 * settings event first sets the global opt-in, then passes a per-service opt-in map when the event
 * lists any services.
 */
package com.ralnenix.blossom.ogkitcompat.tracking

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HandleSettingsBridgeEvent(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    val trackingDealer: TrackingDealer
) : PostCreate {
    override fun onPostCreate() {
        webBridgeEventDispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.Settings>()
            .onEach { settings ->
                trackingDealer.consent.setGlobalConsent(settings.tracking.globalOptIn)
                // With an empty service list, only the global flag is set and no per-service call
                // is made.
                if (settings.tracking.services.isNotEmpty()) {
                    // associateBy keeps the last entry for each name, so two services named "x"
                    // with opt-ins true then false become x=false.
                    trackingDealer.consent.setConsentsForServices(settings.tracking.services.associateBy({it.name}, {it.optIn}))
                }
            }
            .launchIn(coroutineScope)
    }
}
