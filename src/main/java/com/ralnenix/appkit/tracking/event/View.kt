/*
 * Defines the sealed set of view tracking events, each a serializable OGEvent whose describe()
 * adds its own fields to the inherited map. Screens carry a page type and an optional title.
 * Overlays carry a category, an optional scenario and a detail. The two product detail events
 * carry an ECommerceItem plus extra parameters, whose wrapped values are unwrapped into the map.
 * Most variants are data objects with fixed arguments, so each is one shared instance; only
 * BraFittingGuideStep, the two product events and Overlay.Named carry per-call data. Overlay.Named
 * implements OGEvent directly, so it is not a View.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Represents a view event: a screen, an overlay, or a product detail view/promotion impression.
 * The subtypes are the ones the serializer list in ViewSerializerFactory names.
 */
@Serializable
sealed class View : OGEvent {

    /**
     * A full screen; [pageType] names the screen, [pageTitle] is an optional title of its content.
     */
    @Serializable
    sealed class Screen(val pageType: PageType, val pageTitle: String? = null) : View() {

        /** Name of the screen type as reported to the tracking services. */
        @Serializable
        @JvmInline
        value class PageType(val value: String)

        /**
         * Most data objects here pass their own class name as the page type and no title, so
         * describe() reports pageTitle as null; the two ChangeCountry objects below are the
         * exceptions.
         */
        @Serializable data object AccountMenu : Screen(PageType("AccountMenu"))
        @Serializable data object Basket : Screen(PageType("Basket"))
        /**
         * The title is built from the step at construction, so step 3 gives pageTitle "Step 3";
         * the page type stays fixed, so only the title tells steps apart in describe().
         */
        @Serializable data class BraFittingGuideStep(val step: Int) : Screen(PageType("BraFittingGuideStep"), "Step $step")
        @Serializable data object CatalogScannerIntro : Screen(PageType("CatalogScannerIntro"))
        @Serializable data object CatalogScannerScan : Screen(PageType("CatalogScannerScan"))
        @Serializable data object CategoryMenu : Screen(PageType("CategoryMenu"))
        @Serializable data object Checkout : Screen(PageType("Checkout"))
        @Serializable data object CountryScreen : Screen(PageType("CountryScreen"))
        /**
         * Shares the page type CountryScreen with the plain entry above; only pageTitle, "Welcome"
         * here and "Account" on the next line, tells the entry points apart in describe().
         */
        @Serializable data object WelcomeChangeCountry : Screen(PageType("CountryScreen"), "Welcome")
        @Serializable data object AccountChangeCountry : Screen(PageType("CountryScreen"), "Account")
        @Serializable data object DealsOnboarding : Screen(PageType("DealsOnboarding"))
        @Serializable data object DealsOnboardingVideo : Screen(PageType("DealsOnboardingVideo"))
        @Serializable data object DealsOverview : Screen(PageType("DealsOverview"))
        @Serializable data object Error : Screen(PageType("Error"))
        @Serializable data object Home : Screen(PageType("Home"))
        @Serializable data object InAppInboxMessage : Screen(PageType("InAppInboxMessage"))
        @Serializable data object InAppInboxOverview : Screen(PageType("InAppInboxOverview"))
        @Serializable data object Login : Screen(PageType("Login"))
        @Serializable data object OrderConfirmation : Screen(PageType("OrderConfirmation"))
        @Serializable data object ProductDetailConfirmation : Screen(PageType("ProductDetailConfirmation"))
        @Serializable data object ProductDetailGallery : Screen(PageType("ProductDetailGallery"))
        @Serializable data object ProductDetailPage : Screen(PageType("ProductDetailPage"))
        @Serializable data object ProductDetailReviews : Screen(PageType("ProductDetailReviews"))
        @Serializable data object ProductDetailVariants : Screen(PageType("ProductDetailVariants"))
        @Serializable data object ProductList : Screen(PageType("ProductList"))
        @Serializable data object ProductListOfSearchResult : Screen(PageType("ProductListOfSearchResult"))
        @Serializable data object Registration : Screen(PageType("Registration"))
        @Serializable data object Search : Screen(PageType("Search"))
        @Serializable data object StorefinderStoreDetail : Screen(PageType("StorefinderStoreDetail"))
        @Serializable data object StorefinderStoreOverviewList : Screen(PageType("StorefinderStoreOverviewList"))
        @Serializable data object StorefinderStoreOverviewMap : Screen(PageType("StorefinderStoreOverviewMap"))
        @Serializable data object Welcome : Screen(PageType("Welcome"))
        @Serializable data object Wishlist : Screen(PageType("Wishlist"))

        /** @suppress */
        override fun describe(): Map<String, Any?> =
            super.describe() + mapOf("pageType" to pageType.value, "pageTitle" to pageTitle)
    }

    /**
     * An overlay shown above a screen (system dialogs, promotion layers); the push overlays use the
     * same category and scenario values as the matching [Interaction]s.
     */
    @Serializable
    sealed class Overlay(val category: String, val scenario: String?, val detail: String) : View() {
        /**
         * The ATT and catalog scanner overlays pass a null scenario, so describe() still emits a
         * "scenario" key, but with a null value.
         */
        @Serializable data object ATTSystemDialog : Overlay("ATT", null, "SystemDialog")
        @Serializable data object CatalogScannerProductOverlay : Overlay("CatalogScanner", null, "ProductOverlay")
        /**
         * Promotion layers use category PushInfoLayer with detail Layer, and they use the same
         * scenario names as the PushOptIn system dialogs below.
         */
        @Serializable data object PushPromotionLayerInbox : Overlay("PushInfoLayer", "Inbox", "Layer")
        @Serializable data object PushPromotionLayerOnboarding : Overlay("PushInfoLayer", "Onboarding", "Layer")
        @Serializable data object PushPromotionLayerOrderConfirmation : Overlay("PushInfoLayer", "OrderConfirmation", "Layer")
        @Serializable data object PushPromotionLayerPromotionWebBridge : Overlay("PushInfoLayer", "PromotionWebBridge", "Layer")
        @Serializable data object PushPromotionLayerScreenViews : Overlay("PushInfoLayer", "ScreenViews", "Layer")
        /**
         * The system dialogs add an Account scenario that has no promotion layer counterpart.
         */
        @Serializable data object PushSystemDialogAccount : Overlay("PushOptIn", "Account", "SystemDialog")
        @Serializable data object PushSystemDialogInbox : Overlay("PushOptIn", "Inbox", "SystemDialog")
        @Serializable data object PushSystemDialogOnboarding : Overlay("PushOptIn", "Onboarding", "SystemDialog")
        @Serializable data object PushSystemDialogOrderConfirmation : Overlay("PushOptIn", "OrderConfirmation", "SystemDialog")
        @Serializable data object PushSystemDialogPromotionWebBridge : Overlay("PushOptIn", "PromotionWebBridge", "SystemDialog")
        @Serializable data object PushSystemDialogScreenViews : Overlay("PushOptIn", "ScreenViews", "SystemDialog")

        /** @suppress */
        override fun describe(): Map<String, Any?> =
            super.describe() + mapOf("category" to category, "scenario" to scenario, "detail" to detail)

        /**
         * An overlay named at run time (e.g. from a feature configuration) instead of one of the
         * fixed overlays above.
         */
        @Serializable
        data class Named(val isModal: Boolean, val name: String, val label: String?) : OGEvent {
            /** @suppress */
            override fun describe(): Map<String, Any?> =
                super.describe() + mapOf("isModal" to isModal, "name" to name, "label" to label)
        }

        /**
         * Overlay is sealed and so cannot be built directly; this operator lets callers write
         * Overlay(isModal, name, label) anyway. The result is typed OGEvent because Named is not
         * an Overlay subtype.
         */
        companion object {
            /** Builds the [Named] overlay event: `Overlay(isModal, name, label)`. */
            operator fun invoke(isModal: Boolean, name: String, label: String?): OGEvent = Named(isModal, name, label)
        }
    }

    /** The user views a product detail page. */
    @Serializable
    data class ProductDetailViewItem(
        val eCommerceItem: ECommerceItem,
        val additionalEventParameters: Map<String, CustomParameter> = emptyMap(),
    ) : View() {
        /** @suppress */
        override fun describe(): Map<String, Any?> =
            super.describe() + mapOf("item" to eCommerceItem) + additionalEventParameters.mapValues { it.value.value }
    }

    /** A promotion is shown on the product detail page. */
    @Serializable
    data class ProductDetailPromotion(
        val item: ECommerceItem,
        val creativeName: String? = null,
        val creativeSlot: String? = null,
        val promotionId: String? = null,
        val promotionName: String? = null,
        val additionalEventParameters: Map<String, CustomParameter> = emptyMap(),
    ) : View() {
        /** @suppress */
        override fun describe(): Map<String, Any?> =
            super.describe() + mapOf("item" to item) + additionalEventParameters.mapValues { it.value.value }
    }
}
