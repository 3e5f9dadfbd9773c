package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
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
        companion object {}
        /**
         * Keys added here replace any same-named keys from super, since the right-hand map wins in
         * a plus. Scenario may be null and is kept as a null value, e.g.
         * CatalogScannerProductOverlay yields category "CatalogScanner", detail
         * "CatalogScanner_Results", scenario null.
         */
        override fun describe(): Map<String, Any?> = super.describe() + mapOf(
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

    @Serializable
        sealed class Screen(public val pageType: PageType, public val pageTitle: String? = null) : View() {
            /**
             * Keys come from the property names, so renaming a property changes the key. On a
             * duplicate key the later map's entry wins over the one from super.
             */
            override fun describe(): Map<String, Any?> = super.describe() + mapOf(::pageType.name to pageType, ::pageTitle.name to pageTitle)


        /**
         * Inbox screen with the "Overview" sub-view; shares PageType.Inbox with any other inbox screens.
         */
        @Serializable
        data object InAppInboxOverview : Screen(PageType.Inbox, "Overview")

        /**
         * Login has no sub-view, so the second argument is null rather than a label.
         */
        @Serializable
        data object Login : Screen(PageType.Login, null)

        /**
         * Order confirmation screen, passed with a null sub-view since it has only one view.
         */
        @Serializable
        data object OrderConfirmation : Screen(PageType.OrderConfirmation, null)

        /**
         * Confirmation view within product detail; "Confirmation" separates it from the other
         * ProductDetail screens.
         */
        @Serializable
        data object ProductDetailConfirmation : Screen(PageType.ProductDetail, "Confirmation")

        /**
         * Gallery view of a product detail, told apart from its siblings by "Gallery".
         */
        @Serializable
        data object ProductDetailGallery : Screen(PageType.ProductDetail, "Gallery")

        /**
         * The main product detail screen; null marks it as the base view among the ProductDetail screens.
         */
        @Serializable
        data object ProductDetailPage : Screen(PageType.ProductDetail, null)

        /**
         * Reviews view of product detail; same PageType as the other detail screens, with "Reviews" as its
         * label.
         */
        @Serializable
        data object ProductDetailReviews : Screen(PageType.ProductDetail, "Reviews")

        /**
         * Variants view of product detail, separated from its siblings only by "Variants".
         */
        @Serializable
        data object ProductDetailVariants : Screen(PageType.ProductDetail, "Variants")

        /**
         * Product listing screen with no sub-view, so the label is null.
         */
        @Serializable
        data object ProductList : Screen(PageType.ProductListing, null)

        /**
         * Search results list uses PageType.SearchResult, not ProductListing, though it is also a product
         * list.
         */
        @Serializable
        data object ProductListOfSearchResult : Screen(PageType.SearchResult, null)

        /**
         * Registration screen, which maps to PageType.CustomerRegistration with no sub-view.
         */
        @Serializable
        data object Registration : Screen(PageType.CustomerRegistration, null)

        /**
         * Search entry screen; its results are tracked separately under PageType.SearchResult.
         */
        @Serializable
        data object Search : Screen(PageType.Search, null)

        /**
         * Store detail view under PageType.StoreLocator, labelled "StoreDetail".
         */
        @Serializable
        data object StorefinderStoreDetail : Screen(PageType.StoreLocator, "StoreDetail")

        /**
         * List form of the store overview; the map form shares the PageType and differs only by label.
         */
        @Serializable
        data object StorefinderStoreOverviewList : Screen(PageType.StoreLocator, "StoreOverviewList")

        /**
         * Map form of the store overview, paired with the list form under StoreLocator.
         */
        @Serializable
        data object StorefinderStoreOverviewMap : Screen(PageType.StoreLocator, "StoreOverviewMap")

        /**
         * The fixed serial name keeps encoded events readable after renaming or moving this object.
         */
        @Serializable
        @SerialName("com.ralnenix.appkit.tracking.event.View.Screen.AccountMenu")
        data object AccountMenu : Screen(pageType = PageType.Account)

        /**
         * Screen showing the items of the current shopping basket.
         */
        @Serializable
        data object Basket : Screen(
            pageType = PageType.Cart
        )

        /**
         * One bra fitting guide step; step 3 gives the page title "Step 3".
         */
        @Serializable
        data class BraFittingGuideStep(
            val step: Int
        ) : Screen(
            pageType = PageType.BraFittingGuide,
            pageTitle = "Step $step",
        ) {

            override fun describe(): Map<String, Any?> {
                return super.describe() + ("step" to step)
            }

        }

        /**
         * Screen introducing the catalog scanner feature.
         */
        @Serializable
        data object CatalogScannerIntro : Screen(
            pageType = PageType.CatalogScanner,
            pageTitle = "Intro"
        )

        /**
         * Screen where the user can scan a catalog.
         */
        @Serializable
        data object CatalogScannerScan : Screen(
            pageType = PageType.CatalogScanner,
            pageTitle = "Scan"
        )

        /**
         * Screen for choosing a product category to browse.
         */
        @Serializable
        data object CategoryMenu : Screen(
            pageType = PageType.CategoryOverview
        )

        /**
         * Screen for placing the current order.
         */
        @Serializable
        data object Checkout : Screen(
            pageType = PageType.Checkout
        )

        /**
         * Screen showing an overview of countries.
         */
        @Serializable
        data object CountryScreen : Screen(
            pageType = PageType.CountryOverview
        )

        /**
         * Screen introducing the deals feature.
         */
        @Serializable
        data object DealsOnboarding : Screen(
            pageType = PageType.Deals,
            pageTitle = "Onboarding"
        )

        /**
         * Screen showing a video that introduces the deals feature.
         */
        @Serializable
        data object DealsOnboardingVideo : Screen(
            pageType = PageType.Deals,
            pageTitle = "OnboardingVideo"
        )

        /**
         * Screen giving an overview of deals.
         */
        @Serializable
        data object DealsOverview : Screen(
            pageType = PageType.Deals,
            pageTitle = "Overview"
        )

        /**
         * Error screen; only the page type is set, with no page title.
         */
        @Serializable
        data object Error : Screen(
            pageType = PageType.Error
        )

        /**
         * Home screen, tracked under the Homepage page type with no page title.
         */
        @Serializable
        data object Home : Screen(
            pageType = PageType.Homepage
        )

        /**
         * Screen showing an individual in-app message.
         */
        @Serializable
        data object InAppInboxMessage : Screen(
            pageType = PageType.Inbox,
            pageTitle = "Message"
        )

        /**
         * Welcome screen, tracked as PageType.Onboarding with no sub-view.
         */
        @Serializable
        data object Welcome : Screen(PageType.Onboarding, null)

        /**
         * Wishlist screen with a single view, so the label is null.
         */
        @Serializable
        data object Wishlist : Screen(PageType.Wishlist, null)
    }

    /**
     * The serial name is fixed, so renaming or moving the class does not change the type tag in
     * serialized output.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.View.ProductDetailPromotion")
    class ProductDetailPromotion(
        public val item: ECommerceItem,
        public val creativeName: String? = null,
        public val creativeSlot: String? = null,
        public val promotionId: String? = null,
        public val promotionName: String? = null,
        public val additionalParameters: Map<String, CustomParameter> = emptyMap()
    ) : View() {

        // Creates a promotion without a creative name.
        public constructor(
            item: ECommerceItem,
            creativeSlot: String?,
            promotionId: String?,
            promotionName: String?,
            additionalParameters: Map<String, CustomParameter>
        ) : this(item, null, creativeSlot, promotionId, promotionName, additionalParameters)

        /**
         * Only item and the values of additionalParameters are added; creativeName, creativeSlot,
         * promotionId and promotionName are left out of the description. Entries are merged left to
         * right, so a custom parameter keyed "item" replaces the item entry.
         */
        override fun describe(): Map<String, Any?> = super.describe() + mapOf("item" to item) + additionalParameters.mapValues { (_, value) -> value.value }

        /**
         * Equality is by value over all six properties; for additionalParameters it also depends on
         * how CustomParameter defines equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductDetailPromotion) return false

            if (item != other.item) return false
            if (creativeName != other.creativeName) return false
            if (creativeSlot != other.creativeSlot) return false
            if (promotionId != other.promotionId) return false
            if (promotionName != other.promotionName) return false
            if (additionalParameters != other.additionalParameters) return false

            return true
        }

        /**
         * Hashes the same six properties that equals compares, so equal promotions get equal hashes. A
         * null field counts as 0.
         */
        override fun hashCode(): Int {
            var result = item.hashCode()
            result = 31 * result + (creativeName?.hashCode() ?: 0)
            result = 31 * result + (creativeSlot?.hashCode() ?: 0)
            result = 31 * result + (promotionId?.hashCode() ?: 0)
            result = 31 * result + (promotionName?.hashCode() ?: 0)
            result = 31 * result + additionalParameters.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProductDetailPromotion(" +
                "item=$item, " +
                "creativeName=$creativeName, " +
                "creativeSlot=$creativeSlot, " +
                "promotionId=$promotionId, " +
                "promotionName=$promotionName, " +
                "additionalParameters=$additionalParameters" +
                ")"
        }
    }

    /**
     * The fixed serial name keeps the serialized type tag stable across class renames.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.View.ProductDetailViewItem")
    class ProductDetailViewItem(public val item: ECommerceItem, public val additionalParameters: Map<String, CustomParameter> = emptyMap()) : View() {

        /**
         * Custom parameter values are merged after the item entry, so a parameter keyed "item"
         * overwrites it.
         */
        override fun describe(): Map<String, Any?> = super.describe() + mapOf("item" to item) + additionalParameters.mapValues { (_, value) -> value.value }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductDetailViewItem) return false

            if (item != other.item) return false
            if (additionalParameters != other.additionalParameters) return false

            return true
        }

        /**
         * Uses exactly the two properties equals compares, so equal views hash alike.
         */
        override fun hashCode(): Int {
            var result = item.hashCode()
            result = 31 * result + additionalParameters.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProductDetailViewItem(" +
                "item=$item, " +
                "additionalParameters=$additionalParameters" +
                ")"
        }
    }
}
