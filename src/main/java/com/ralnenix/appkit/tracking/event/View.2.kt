package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Being a serializable sealed class makes its subclasses encode polymorphically, each tagged with
 * its serial name (by default the fully qualified class name), so renaming or moving a subclass
 * changes the encoded form.
 */
@Serializable
sealed class View : OGEvent {

    /**
     * A template for describing overlay and internal screen events.
     */
    @Serializable
    sealed class Overlay(
        val category: String,
        val detail: String,
        val scenario: String?
    ) : View() {
        /**
         * An empty companion still lets extensions be declared on Overlay.Companion.
         */
        companion object
        /**
         * Keys added here replace any same-named keys from super, since the right-hand map wins in
         * a plus. Scenario may be null and is kept as a null value, e.g.
         * CatalogScannerProductOverlay yields category "CatalogScanner", detail
         * "CatalogScanner_Results", scenario null.
         */
        override fun describe() = super.describe() + mapOf(
            "category" to category,
            "scenario" to scenario,
            "detail" to detail
        )

        // Track if user on catalog scanner product information screen
        @Serializable
        data object CatalogScannerProductOverlay :
            Overlay("CatalogScanner", "CatalogScanner_Results", null)

        // Track if push promotion layer shown to users
        // in the promotion web bridge scenario
        @Serializable
        data object PushPromotionLayerPromotionWebBridge :
            Overlay("Push", "PushInfoLayer", "PromotionWebBridge")

        // Track if push promotion layer shown to users
        // in the order confirmation scenario
        @Serializable
        data object PushPromotionLayerOrderConfirmation :
            Overlay("Push", "PushInfoLayer", "OrderConfirmation")

        // Track if push promotion layer shown to users
        // in the inbox scenario
        @Serializable
        data object PushPromotionLayerInbox : Overlay("Push", "PushInfoLayer", "Inbox")

        // Track if push promotion layer shown to users
        // in the screen views scenario
        @Serializable
        data object PushPromotionLayerScreenViews :
            Overlay("Push", "PushInfoLayer", "ScreenViews")

        // Track if push promotion layer shown to users
        // in the onboarding scenario
        @Serializable
        data object PushPromotionLayerOnboarding :
            Overlay("Push", "PushInfoLayer", "Onboarding")

        // Track push system dialog shown to users
        // in the promotion web bridge scenario
        @Serializable
        data object PushSystemDialogPromotionWebBridge :
            Overlay("Push", "PushOptIn", "PromotionWebBridge")

        // Track att system dialog shown to users
        // in the onboarding scenario
        @Serializable
        data object ATTSystemDialog : Overlay("Att", "AttOptIn", "Onboarding")

        // Track push system dialog shown to users
        // in the order confirmation scenario
        @Serializable
        data object PushSystemDialogOrderConfirmation :
            Overlay("Push", "PushOptIn", "OrderConfirmation")

        // Track push system dialog shown to users
        // in the inbox scenario
        @Serializable
        data object PushSystemDialogInbox : Overlay("Push", "PushOptIn", "Inbox")

        // Track push system dialog shown to users
        // in the screen views scenario
        @Serializable
        data object PushSystemDialogScreenViews : Overlay("Push", "PushOptIn", "ScreenViews")

        // Track push system dialog shown to users
        // in the onboarding scenario
        @Serializable
        data object PushSystemDialogOnboarding : Overlay("Push", "PushOptIn", "Onboarding")

        // Track push system dialog shown to users
        // in the account scenario
        @Serializable
        data object PushSystemDialogAccount : Overlay("Push", "PushOptIn", "Account")
    }
}
