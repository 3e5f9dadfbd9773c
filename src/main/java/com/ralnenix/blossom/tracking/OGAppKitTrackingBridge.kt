/*
 * Forwards tracking events from a TrackingDealer to OGTracking after they are turned into OGAppKit
 * events. View events are chosen by view name, and push dialogs and country selection are further
 * chosen by their lowercased "origin" parameter through the lookup maps below. Click events are
 * chosen by target, and push prompt yes/no clicks are split by the origin in additionalParams.
 * Purchase events become one Purchase interaction that carries the first item's currency and the
 * summed amount of all items. Generic events, unknown names and unknown origins all map to null
 * and are dropped.
 */
package com.ralnenix.blossom.tracking

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.PurchaseEvent
import com.ralnenix.ogkit.tracking.api.PurchaseNetEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.tracking.api.collectEvents

/**
 * Holds the dealer it reads from and the OGTracking it writes to; the constructor subscribes to
 * nothing, so forwarding begins only when onPostCreate runs.
 */
class OGAppKitTrackingBridge(
    private val tracker: TrackingDealer,
    val ogTracking: OGTracking
) : PostCreate {
    /**
     * The only place the dealer's events are collected; mapping and tracking happen inside the
     * collector for each event in turn.
     */
    override fun onPostCreate() {
        // Returning from the lambda on a null mapping skips just that event, so later events are
        // still collected and mapped.
        tracker.collectEvents { event ->
            val ogEvent = event.mapToOGEvent() ?: return@collectEvents
            // Only events that found an OGAppKit counterpart get here; an unmatched event is never
            // tracked in any form.
            ogTracking.track(ogEvent)
        }
    }
}

// Keyed by the lowercased "origin" parameter of the tracking event.
private val pushSystemOverlayEvents: Map<String, View.Overlay> by lazy {
    // Built on first lookup, when the first "pushNotifications_systemPush" view arrives. An origin
    // of "OrderConfirmation" lowercases to "orderconfirmation" and becomes
    // PushSystemDialogOrderConfirmation; a missing origin or any other value gives null and the
    // view is dropped.
    mapOf(
        "promotionwebbridge" to View.Overlay.PushSystemDialogPromotionWebBridge,
        "screenviews" to View.Overlay.PushSystemDialogScreenViews,
        "onboarding" to View.Overlay.PushSystemDialogOnboarding,
        "orderconfirmation" to View.Overlay.PushSystemDialogOrderConfirmation
    )
}

/**
 * Uses the same four origin keys as the system dialog map, so a given origin resolves in both
 * maps, each to its own overlay.
 */
private val pushPromotionOverlayEvents: Map<String, View.Overlay> by lazy {
    // Each origin maps to a distinct PPL overlay. A view with the origin "screenviews", for
    // example, becomes View.Overlay.PushPromotionLayerScreenViews.
    mapOf(
        "promotionwebbridge" to View.Overlay.PushPromotionLayerPromotionWebBridge,
        "screenviews" to View.Overlay.PushPromotionLayerScreenViews,
        "onboarding" to View.Overlay.PushPromotionLayerOnboarding,
        "orderconfirmation" to View.Overlay.PushPromotionLayerOrderConfirmation
    )
}

/**
 * Only the "onboarding" and "account" origins are known here; a "countrySelection" view with any
 * other origin, or with no origin, maps to null. For example, origin "Account" lowercases to
 * "account" and gives View.Screen.AccountChangeCountry.
 */
private val changeCountryEvents: Map<String, View> by lazy {
    // The currency of a purchase comes only from its first item, while the amount adds every
    // item's amount times its quantity. For example, items of 10.0 × 2 and 5.0 with no quantity
    // sum to 25.0. An empty item list, or a first item with no currency, produces no Purchase at
    // all.
    mapOf(
        "onboarding" to View.Screen.WelcomeChangeCountry,
        "account" to View.Screen.AccountChangeCountry
    )
}

/**
 * Maps an ogkit tracking event to its OGAppKit counterpart, or null if there is none.
 */
private fun TrackingEvent.mapToOGEvent(): OGEvent? = when (this) {
    is ViewEvent -> when (view) {
        "pushNotifications_systemPush" -> params["origin"]?.let { pushSystemOverlayEvents[it.lowercase()] }
        "pushNotifications_prePush" -> params["origin"]?.let { pushPromotionOverlayEvents[it.lowercase()] }
        "error" -> View.Screen.Error
        "inbox" -> View.Screen.InAppInboxOverview
        "countrySelection" -> params["origin"]?.let { changeCountryEvents[it.lowercase()] }
        "inbox_message" -> View.Screen.InAppInboxMessage
        else -> null
    }

    is ClickEvent -> when (target) {
        "reset_cart" -> Interaction.ResetCartTab
        "reset_shop" -> Interaction.ResetHomeTab
        "reset_assortment" -> Interaction.ResetAssortmentTab
        "navigation_profile" -> Interaction.AccountBottomNavigationEntry
        "ftue_firstScreen_buttonToShop" -> Interaction.WelcomeSkip
        "pushNotifications_prePush_no" -> when ((additionalParams["origin"] as? String)?.lowercase()) {
            "promotionwebbridge" -> Interaction.PPLCloseWebBridge
            "screenviews" -> Interaction.PPLCloseScreenViews
            "onboarding" -> Interaction.PPLCloseOnboarding
            "orderconfirmation" -> Interaction.PPLCloseOrderConfirmation
            else -> null
        }

        "inbox_message_delete" -> Interaction.DeleteInboxMessage
        "navigation_wishlist" -> Interaction.WishlistBottomNavigationEntry
        "ftue_firstScreen_buttonLogin" -> Interaction.WelcomeLogin
        "pushNotifications_prePush_yes" -> when ((additionalParams["origin"] as? String)?.lowercase()) {
            "promotionwebbridge" -> Interaction.PPLConfirmWebBridge
            "screenviews" -> Interaction.PPLConfirmScreenViews
            "onboarding" -> Interaction.PPLConfirmOnboarding
            "orderconfirmation" -> Interaction.PPLConfirmOrderConfirmation
            else -> null
        }

        "ftue_firstScreen_changeCountry" -> Interaction.WelcomeChangeCountry
        "top_app_bar_navigation_icon_clicked" -> Interaction.Back
        "ftue_firstScreen_buttonRegister" -> Interaction.WelcomeRegister
        "pushNotifications_systemPush_no" -> when ((additionalParams["origin"] as? String)?.lowercase()) {
            "promotionwebbridge" -> Interaction.PushSystemCloseWebBridge
            "screenviews" -> Interaction.PushSystemCloseScreenViews
            "onboarding" -> Interaction.PushSystemCloseOnboarding
            "orderconfirmation" -> Interaction.PushSystemCloseOrderConfirmation
            else -> null
        }

        "pushNotifications_systemPush_yes" -> when ((additionalParams["origin"] as? String)?.lowercase()) {
            "promotionwebbridge" -> Interaction.PushSystemConfirmWebBridge
            "screenviews" -> Interaction.PushSystemConfirmScreenViews
            "onboarding" -> Interaction.PushSystemConfirmOnboarding
            "orderconfirmation" -> Interaction.PushSystemConfirmOrderConfirmation
            else -> null
        }

        "reset_profile" -> Interaction.ResetAccountTab
        "navigation_cart" -> Interaction.CartBottomNavigationEntry
        "navigation_shop" -> Interaction.HomeBottomNavigationEntry
        "reset_wishlist" -> Interaction.ResetWishlistTab
        "navigation_assortment" -> Interaction.AssortmentBottomNavigationEntry
        "inbox_overview_openMessage" -> Interaction.OpenInboxMessage
        else -> null
    }

    is GenericTrackingEvent -> null

    is PurchaseEvent -> purchaseData.firstOrNull()?.currency?.let { currency ->
        Interaction.Purchase(currency, purchaseData.sum().toFloat())
    }

    is PurchaseNetEvent -> purchaseData.items.firstOrNull()?.currency?.let { currency ->
        Interaction.Purchase(currency, purchaseData.items.sum().toFloat())
    }

    else -> null
}

// Missing amounts count as 0, missing quantities as 1.
fun List<PurchaseCompletedItem>.sum(): Double = this.fold(0.0) { prev, item -> prev + (item.itemAmount ?: 0.0) * (item.itemQuantity ?: 1) }
