/*
 * Feeds the app's tracking events into the Adjust SDK. The service starts disabled and then
 * follows the isEnabled flag of the config flow. Each event name is looked up in eventIdMapping to
 * get an Adjust token, and the event is built with custom parameters, any purchase revenue and the
 * event's parameters before it is tracked. Consent changes and deep links opened through
 * appWillOpen are passed straight on to Adjust.
 */
package com.ralnenix.blossom.adjust

import android.content.Context
import android.net.Uri

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustThirdPartySharing
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.PurchaseEvent
import com.ralnenix.ogkit.tracking.api.PurchaseNetEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * [TrackingService] implementation for Adjust tracking SDK
 */
internal class AdjustTrackingService(
        trackingDealer: TrackingDealer,
        coroutineScope: CoroutineScope,
        private val adjustEventInjection: AdjustEventInjection,
        private val config: StateFlow<AdjustTrackingFeatureConfiguration>,
        private val adjust: AdjustInstance = Adjust.getDefaultInstance(),
        private val context: Context
) : TrackingService(
        trackingDealer,
        initialIsEnabled = false,
        serviceNames = listOf("adjust")
) {

    /**
     * Enables or disables the Adjust SDK
     */
    override fun onIsEnabledChanged(enabled: Boolean) {
        if (enabled) adjust.enable() else adjust.disable()
    }

    /**
     * Runs for the lifetime of coroutineScope, and distinctUntilChanged makes setEnabled fire only
     * when the flag flips, so repeated config emissions with an unchanged isEnabled do not toggle
     * the SDK again.
     */
    init {
        config
                .map { it.isEnabled }
                .distinctUntilChanged()
                .onEach { setEnabled(it) }
                .launchIn(coroutineScope)
    }

    /**
     * Maps [trackingEvent] to Adjust event and dispatches it to Adjust SDK
     */
    override fun performTrackEvent(trackingEvent: TrackingEvent) {
        // An event with no mapping, or with a blank token such as "  ", is dropped without
        // reaching Adjust.
        val eventToken = config.value.eventIdMapping[trackingEvent.name]?.takeUnless {
            it.isBlank()
        } ?: return
        val adjustEvent = AdjustEvent(eventToken)
        adjustEventInjection.injectCustomParameter(eventToken, trackingEvent, adjustEvent)
        // Only the two purchase event types get revenue data, and only their PurchaseCompletedItem
        // entries count; every other event skips this step.
        when (trackingEvent) {
            is PurchaseEvent -> injectPurchaseData(adjustEvent, trackingEvent.purchaseData.filterIsInstance<PurchaseCompletedItem>())
            is PurchaseNetEvent -> injectPurchaseData(adjustEvent, trackingEvent.purchaseData.items.filterIsInstance<PurchaseCompletedItem>())
        }
        trackingEvent.params.forEach { (k, v) ->
            adjustEvent.addPartnerParameter(
                k,
                v?.toString()
            )
        }
        adjust.trackEvent(adjustEvent)
    }

    /**
     * The service name is not used, so each consent change becomes one third-party-sharing call
     * with the given flag.
     */
    override fun handleConsent(serviceName: String, enabled: Boolean) {
        adjust.trackThirdPartySharing(AdjustThirdPartySharing(enabled))
    }

    /** Dispatch [uri] to Adjust SDK's deep link handler */
    internal fun appWillOpen(uri: Uri) {
        adjust.processDeeplink(AdjustDeeplink(uri), context)
    }

    companion object {
        @JvmStatic
        fun injectPurchaseData(adjustEvent: AdjustEvent, items: List<PurchaseCompletedItem>) {
            val firstItem = items.firstOrNull() ?: return
            // A missing amount counts as 0 and a missing quantity as 1, so items (2.5 × 2) and
            // (null × 3) give 5.0; currency, order ID and publisher ID all come from the first
            // item only.
            val totalAmount =
                    items.sumOf { item -> (item.itemAmount ?: .0) * (item.itemQuantity ?: 1) }
            adjustEvent.setRevenue(totalAmount, firstItem.currency)
            firstItem.orderId.also {
                adjustEvent.setOrderId(it)
                adjustEvent.addPartnerParameter("orderId", it)
            }
            adjustEvent.addPartnerParameter("publisherId", firstItem.publisherId)
        }
    }
}
