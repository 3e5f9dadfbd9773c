/*
 * Defines the catalogue of tracking events for user actions as one sealed hierarchy that
 * kotlinx.serialization can encode. Most entries are `Interaction` subclasses that fix the four
 * strings `category`, `scenario`, `detail` and `label`, and the shared `describe` adds those four
 * keys to the map returned by `OGEvent.describe`. Other entries are nested here but implement
 * `OGEvent` directly: cart, wishlist, promotion, purchase, variant selection, search and run-time
 * named events. These build their own maps, and several add caller-supplied parameters on top.
 * Many entries pin their serial name with `@SerialName`, and the companion's `invoke` lets callers
 * build a run-time named event with constructor syntax.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a single user interaction.
 *
 * @param category Predefined category values.
 * @param scenario Optional properties. Representing the context within the category. Will be listed automatically within category reports.
 * @param detail The identification of the interaction itself (e.g. NavigationTap for clicking the navigation).
 * @param label An optional additional value e.g. the label of the clicked target.
 */
@Serializable
sealed class Interaction(val category: String, val scenario: String?, val detail: String, val label: String?) : OGEvent {

    /** @suppress */
    override fun describe(): Map<String, Any?> = super.describe() + mapOf(
        "category" to category,
        "scenario" to scenario,
        "detail" to detail,
        "label" to label,
    )

    /** Initiates when the user selects the Account entry within the Bottom- or TabBarNavigation. */
    @Serializable
    data object AccountBottomNavigationEntry : Interaction(
        category = "Navigation",
        scenario = null,
        detail = "SelectTab",
        label = "Account",
    )

    /** The user changes the country of the current selected account. */
    @Serializable
    data object AccountCountryChange : Interaction(
        category = "Account",
        scenario = null,
        detail = "CountryChange",
        label = null,
    )

    /**
     * An interaction named at run time (e.g. from a feature configuration) instead of one of the
     * fixed interactions here.
     */
    @Serializable
    data class Named(
        val eventCategory: String,
        val eventAction: String,
        val eventLabel: String?,
        val eventValue: String?,
        val target: String?,
    ) : OGEvent {
        /** @suppress */
        override fun describe(): Map<String, Any?> = super.describe() + mapOf(
            "eventCategory" to eventCategory,
            "eventAction" to eventAction,
            "eventLabel" to eventLabel,
            "eventValue" to eventValue,
            "target" to target,
        )
    }

    /**
     * `Interaction` is sealed, so it cannot be constructed directly, and a call such as
     * `Interaction("Home", "Tap", null, null, null)` resolves to this `invoke`. The call yields a
     * `Named` typed as `OGEvent`, not as `Interaction`, so callers get none of the
     * `category`/`detail` fields. Every argument is passed through unchanged, and nulls stay null
     * in the resulting `describe` map.
     */
    companion object {
        /** Builds the [Named] interaction event: `Interaction(eventCategory, eventAction, ...)`. */
        operator fun invoke(
            eventCategory: String,
            eventAction: String,
            eventLabel: String?,
            eventValue: String?,
            target: String?,
        ): OGEvent = Named(eventCategory, eventAction, eventLabel, eventValue, target)
    }

    /** The user logs in with his account data. */
    @Serializable
    data object AccountLogin : Interaction(
        category = "Account",
        scenario = null,
        detail = "Login",
        label = null,
    )

    /** The user explicitly logs out of his account. */
    @Serializable
    data object AccountLogout : Interaction(
        category = "Account",
        scenario = null,
        detail = "Logout",
        label = null,
    )

    /**
     * Represents selection of an account menu entry.
     * @param entryLabel The menu entry.
     * @see [Interaction]
     */
    @Serializable
    data class AccountMenuEntry(val entryLabel: String) : Interaction(
        category = "Account",
        scenario = null,
        detail = "MenuEntry",
        label = entryLabel,
    )

    /**
     * The user selects a top level entry of the category menu.
     * @param entryLabel The menu entry, if it has a label.
     */
    @Serializable
    data class CategoryMenuEntry(val entryLabel: String?) : Interaction(
        category = "Category",
        scenario = null,
        detail = "MenuEntry",
        label = entryLabel,
    )

    /**
     * The user selects an entry of a category sub menu.
     * @param entryLabel The menu entry, if it has a label.
     */
    @Serializable
    data class CategorySubMenuEntry(val entryLabel: String?) : Interaction(
        category = "Category",
        scenario = null,
        detail = "SubMenuEntry",
        label = entryLabel,
    )

    /**
     * The user selects a campaign banner in the category menu.
     * @param campaignId The id of the banner's campaign.
     */
    @Serializable
    data class CategoryBannerEntry(val campaignId: String) : Interaction(
        category = "Category",
        scenario = null,
        detail = "BannerEntry",
        label = campaignId,
    )

    /** The user opts out of the push notification consent. */
    @Serializable
    data object AccountPushDisable : Interaction(
        category = "Account",
        scenario = null,
        detail = "PushToggle",
        label = "Decline",
    )

    /** The user confirms the push notification consent. */
    @Serializable
    data object AccountPushEnable : Interaction(
        category = "Account",
        scenario = null,
        detail = "PushToggle",
        label = "Confirm",
    )

    /** The user adds an item to the cart; additional parameters are flattened into the description. */
    @Serializable
    data class AddItemToCart(
        val item: ECommerceItem,
        val additionalParameters: Map<String, CustomParameter> = mapOf(),
    ) : OGEvent {

        /** @suppress */
        override fun describe(): Map<String, Any?> {
            // The base `OGEvent` entries come first and `item` is added on top. If
            // `OGEvent.describe` already had an `item` key, this value replaces it, because
            // Kotlin's map `+` keeps the right-hand value for a duplicate key.
            val data: Map<String, Any?> = super.describe() + mapOf(
                "item" to item,
            )
            // Each `CustomParameter` is unwrapped to its `value`, so the final map holds plain
            // values rather than the wrapper objects. An empty `additionalParameters` (the
            // default) contributes nothing.
            val additionalData: Map<String, Any> = additionalParameters.mapValues { it.value.value }
            // The additional data is added last, so it wins on key clashes. For example,
            // `additionalParameters = mapOf("item" to p)` replaces the `item` entry with
            // `p.value`, and a key that is also used by the base description overrides it the same
            // way.
            return data + additionalData
        }
    }

    /**
     * This base class is for variant selections made on the product detail page. Each subclass
     * supplies a `listId` naming the list the variant came from, and the shared `describe` reports
     * that id together with the chosen `item`. The class implements `OGEvent` directly, so no
     * `category`/`detail`/`label` strings are produced for these events.
     */
    sealed class ProductDetailSelectVariant : OGEvent {
        /**
         * This value is fixed per subclass: "sizes", "colors", or "reco_" plus the recommendation
         * id. Downstream consumers receive it under the `listId` key.
         */
        abstract val listId: String
        abstract val item: ECommerceItem
        /**
         * Only `listId` and `item` are added on top of the base `OGEvent` entries. Extra
         * constructor properties such as `recommendationsId` are reported only through the
         * `listId` string built from them.
         */
        override fun describe(): Map<String, Any?> =
            super.describe() + mapOf(
                "listId" to listId,
                "item" to item
            )

        /**
         * This subclass covers a size variant and always reports `listId` "sizes".
         */
        @Serializable
        data class BySize(
            override val item: ECommerceItem
        ) : ProductDetailSelectVariant() {
            // Callers holding only an id and an optional name can use this constructor, which
            // wraps them into an `ECommerceItem` by named arguments. A null `itemName` is passed
            // through to the item.
            constructor(itemId: String, itemName: String?) : this(
                ECommerceItem(itemName = itemName, itemId = itemId)
            )

            // The property is declared in the class body, not in the primary constructor. Kotlin
            // therefore leaves it out of the data class `equals`, `hashCode`, `copy` and
            // `toString`, and two `BySize` values compare only by `item`.
            override val listId: String = "sizes"
        }

        /**
         * This subclass covers a variant picked from a recommendation list. `recommendationsId` is
         * part of equality, and it is also folded into the derived `listId`.
         */
        @Serializable
        data class ByRecommendations(
            val recommendationsId: String,
            override val item: ECommerceItem
        ) : ProductDetailSelectVariant() {
            /**
             * Unlike the other variant constructors, this one requires a non-null `itemName`. It
             * builds the `ECommerceItem` by named arguments, in the same way as the `BySize`
             * constructor.
             */
            constructor(recommendationsId: String, itemId: String, itemName: String) : this(
                recommendationsId,
                ECommerceItem(itemName = itemName, itemId = itemId)
            )

            /**
             * Only plain spaces are replaced, so other whitespace such as tabs is kept. For
             * example, "similar items" becomes "reco_similar_items", and an empty id yields just
             * "reco_".
             */
            override val listId: String = "reco_" + recommendationsId.replace(" ", "_")
        }

        /**
         * User selects a product color variant from the product detail page.
         */
        @Serializable
        data class ByColor(
            override val item: ECommerceItem
        ) : ProductDetailSelectVariant() {
            /**
             * This value is the constant list id for colour selections. The secondary constructor
             * below passes `colorName` and `itemId` positionally to `ECommerceItem`, so their
             * order must match that class's parameter order.
             */
            override val listId: String = "colors"

            /**
             * Constructor for positional arguments.
             * @param itemId the item ID of the user selected product variant.
             * @param colorName the color name of the user selected product variant.
             */
            constructor(itemId: String, colorName: String?) : this(ECommerceItem(colorName, itemId))
        }
    }

    /**
     * The tapped section title becomes the `label` unchanged. There is no trimming or space
     * replacement here, unlike the recommendation labels.
     */
    @Serializable
    data class ProductDetailViewDescription(val sectionTitle: String) : Interaction(
        category = "ProductDetail",
        scenario = null,
        detail = "ViewDescription",
        label = sectionTitle
    )

    /**
     * This event has no label, so opening the gallery is tracked only by category "ProductDetail"
     * and detail "ViewGallery".
     */
    @Serializable
    data object ProductDetailUseMediaGallery : Interaction(
        category = "ProductDetail",
        scenario = null,
        detail = "ViewGallery",
        label = null
    )

    /**
     * The user tapped on Login button in mylist page.
     * @property category "Wishlist"
     * @property detail "Login"
     * @property label null
     */
    @Serializable
    data object WishlistLogin : Interaction(
        category = "Wishlist",
        label = null,
        detail = "Login",
        scenario = null,
    )

    //Search
    @Serializable
    sealed class Search(
        private val suggestionType: String?
    ): OGEvent {
        /**
         * Each subtype passes its own fixed `suggestionType`: "History", "Category", "Product" or
         * "Term". `QuerySubmit` passes null, so its map still contains a `suggestionType` key
         * whose value is null. The field is private, so `describe` is the only way it is reported.
         */
        override fun describe() = super.describe() + mapOf("suggestionType" to suggestionType)

        /**
         * The pinned serial name keeps the polymorphic type discriminator stable for this object,
         * independent of where the declaration sits.
         */
        @Serializable
        @SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.HistorySelected")
        data object HistorySelected : Search("History") {
            // Logs and string output show the bare object name rather than a qualified form.
            override fun toString(): String = "HistorySelected"
        }

        /**
         * A free-text search submission carries no suggestion type, and instead reports the
         * submitted term.
         */
        @Serializable
        @SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.QuerySubmit")
        data class QuerySubmit(val searchTerm: String) : Search(null) {

            /**
             * The key is taken from the property reference. It is therefore always "searchTerm",
             * and it would follow a rename of the property. The entry is added after the base
             * entries, so it lands next to `suggestionType` = null.
             */
            override fun describe(): Map<String, Any?> = super.describe() + mapOf(
                QuerySubmit::searchTerm.name to searchTerm
            )
        }

        /**
         * The pinned serial name keeps the discriminator for category-suggestion selections stable
         * across moves of the declaration.
         */
        @Serializable
        @SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.SuggestionCategorySelected")
        data object SuggestionCategorySelected : Search("Category") {
            /**
             * The override gives the short name for log output.
             */
            override fun toString(): String = "SuggestionCategorySelected"
        }

        /**
         * A product suggestion selection is reported with `suggestionType` "Product".
         */
        @Serializable
        @SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.SuggestionProductSelected")
        data object SuggestionProductSelected : Search("Product") {
            /**
             * The override gives the short name for log output.
             */
            override fun toString(): String = "SuggestionProductSelected"
        }

        //Suggestions
        @Serializable
        data object SuggestionTermSelected : Search("Term")
    }

    /**
     * This class mirrors `AddItemToCart`: the `item` entry is followed by the unwrapped additional
     * parameters.
     */
    @Serializable
    data class AddItemToWishlist(
        public val item: ECommerceItem,
        public val additionalParameters: Map<String, CustomParameter> = emptyMap(),
    ) : OGEvent {
        override fun describe(): Map<String, Any?> {
            // The chained `+` is evaluated left to right, so an additional parameter named "item"
            // or matching a base key replaces the earlier value.
            return super.describe() + mapOf(
                "item" to item
            ) + additionalParameters.mapValues { it.value.value }
        }
    }

    /**
     * This marker event implements `OGEvent` with no fields and no `describe` override, so it
     * reports only what `OGEvent.describe` provides.
     */
    @Serializable
    public data object AddToCart : OGEvent

    /**
     * This is a field-free marker event like `AddToCart`, and it is serialized as an object.
     */
    @Serializable
    public data object AddToWishlist : OGEvent

    /**
     * This is the bottom-navigation tab selection for the assortment tab, which shares category
     * "Navigation" and detail "SelectTab" with the other tab entries. Only the label tells them
     * apart.
     */
    @Serializable
    public data object AssortmentBottomNavigationEntry : Interaction(
        category = "Navigation",
        scenario = null,
        detail = "SelectTab",
        label = "Assortment",
    )

    /**
     * The scenario is "Onboarding" for both outcomes of this system dialog, and detail separates
     * confirm from decline.
     */
    @Serializable
    public data object AttSystemDialogConfirm : Interaction(
        category = "AttOptIn",
        scenario = "Onboarding",
        detail = "Confirm",
        label = null,
    )

    /**
     * This is the decline counterpart of `AttSystemDialogConfirm`, with the same category and
     * scenario.
     */
    @Serializable
    public data object AttSystemDialogDecline : Interaction(
        category = "AttOptIn",
        scenario = "Onboarding",
        detail = "Decline",
        label = null,
    )

    /**
     * This is a generic back navigation with no scenario or label.
     */
    @Serializable
    public data object Back : Interaction(
        category = "Navigation",
        scenario = null,
        detail = "Back",
        label = null,
    )

    /**
     * A login started from the cart is tracked under category "Cart", while the same detail
     * "Login" appears under "Account", "Homepage", "Wishlist" and "Onboarding".
     */
    @Serializable
    public data object BasketLogin : Interaction(
        category = "Cart",
        scenario = null,
        detail = "Login",
        label = null,
    )

    /**
     * The step number is interpolated into the scenario, so `currentStep = 2` yields scenario
     * "Step 2". The value is not range-checked, so 0 or negative steps produce "Step 0" or "Step
     * -1".
     */
    @Serializable
    public data class BraFittingGuideClose(
        public val currentStep: Int,
    ) : Interaction(
        category = "BraFittingGuide",
        scenario = "Step $currentStep",
        detail = "Close",
        label = null,
    )

    /**
     * This uses the same "Step N" scenario rule as `BraFittingGuideClose`, with detail "Continue".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideContinue")
    data class BraFittingGuideContinue(val currentStep: Int) :
        Interaction(
            category = "BraFittingGuide",
            scenario = "Step $currentStep",
            detail = "Continue",
        label = null,
    )

    /**
     * Each finish outcome of the guide shares detail "Finish" and differs only in label. This one
     * uses "Inspiration".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishInspiration")
    data object BraFittingGuideFinishInspiration : Interaction(
        category = "BraFittingGuide",
        detail = "Finish",
        label = "Inspiration",
        scenario = null,
    )

    /**
     * This finish outcome is labelled "MatchingProducts".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishProducts")
    data object BraFittingGuideFinishProducts : Interaction(
        category = "BraFittingGuide",
        detail = "Finish",
        label = "MatchingProducts",
        scenario = null,
    )

    /**
     * This finish outcome is labelled "Storefinder".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishStorefinder")
    data object BraFittingGuideFinishStorefinder : Interaction(
        category = "BraFittingGuide",
        detail = "Finish",
        label = "Storefinder",
        scenario = null,
    )

    /**
     * The size-help tap has no step scenario, unlike the step-based guide events.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideHelpSize")
    data object BraFittingGuideHelpSize : Interaction(
        category = "BraFittingGuide",
        detail = "SizeHelp",
        scenario = null,
        label = null,
    )

    /**
     * This uses the "Step N" scenario like `BraFittingGuideClose`, so the step number is the only
     * varying part.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideInfo")
    data class BraFittingGuideInfo(val currentStep: Int) :
        Interaction(
            category = "BraFittingGuide",
            scenario = "Step $currentStep",
            detail = "Info",
        label = null,
    )

    /**
     * This is the tab selection for the cart, labelled "Cart" under "Navigation"/"SelectTab".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.CartBottomNavigationEntry")
    data object CartBottomNavigationEntry : Interaction(
        category = "Navigation",
        detail = "SelectTab",
        label = "Cart",
        scenario = null,
    )

    /**
     * Both catalogue-scanner events share category "CatalogScanner" and carry neither scenario nor
     * label.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerOrderCatalog")
    data object CatalogScannerOrderCatalog : Interaction(
        category = "CatalogScanner",
        detail = "OrderCatalog",
        scenario = null,
        label = null,
    )

    /**
     * This records a scan action in the catalogue scanner.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerScan")
    data object CatalogScannerScan : Interaction(
        category = "CatalogScanner",
        detail = "Scan",
        scenario = null,
        label = null,
    )

    /**
     * A code copied on the deals overview.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsCopyCodeOverview")
    data object DealsCopyCodeOverview : Interaction(
        category = "Deals",
        scenario = null,
        detail = "CopyCode",
        label = "Overview",
    )

    /**
     * The deal selections share detail "SelectDeal", and the label names the kind of deal, here
     * "Code".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectCode")
    data object DealsSelectCode : Interaction(
        category = "Deals",
        scenario = null,
        detail = "SelectDeal",
        label = "Code",
    )

    /**
     * This deal selection is labelled "Product".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectProduct")
    data object DealsSelectProduct : Interaction(
        category = "Deals",
        scenario = null,
        detail = "SelectDeal",
        label = "Product",
    )

    /**
     * This deal selection is labelled "Promotion".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectPromo")
    data object DealsSelectPromo : Interaction(
        category = "Deals",
        scenario = null,
        detail = "SelectDeal",
        label = "Promotion",
    )

    /**
     * This deal selection is labelled "Voucher".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectVoucher")
    data object DealsSelectVoucher : Interaction(
        category = "Deals",
        scenario = null,
        detail = "SelectDeal",
        label = "Voucher",
    )

    /**
     * A swipe through deals carries no label.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSwipe")
    data object DealsSwipe : Interaction(
        category = "Deals",
        scenario = null,
        detail = "Swipe",
        label = null,
    )

    /**
     * The unlock events share detail "Unlock", and the label names the gesture, here "Scratch".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockScratch")
    data object DealsUnlockScratch : Interaction(
        category = "Deals",
        scenario = null,
        detail = "Unlock",
        label = "Scratch",
    )

    /**
     * This unlock gesture is labelled "Shake".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockShake")
    data object DealsUnlockShake : Interaction(
        category = "Deals",
        scenario = null,
        detail = "Unlock",
        label = "Shake",
    )

    /**
     * This unlock gesture is labelled "Tap".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockTap")
    data object DealsUnlockTap : Interaction(
        category = "Deals",
        scenario = null,
        detail = "Unlock",
        label = "Tap",
    )

    /**
     * Deleting an inbox message is tracked with category "Inbox" and no label, so the specific
     * message is not reported.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.DeleteInboxMessage")
    data object DeleteInboxMessage : Interaction(
        category = "Inbox",
        scenario = null,
        detail = "DeleteMessage",
        label = null,
    )

    /**
     * This is the home tab selection, distinguished from the other tab entries only by label
     * "Home".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.HomeBottomNavigationEntry")
    data object HomeBottomNavigationEntry : Interaction(
        category = "Navigation",
        scenario = null,
        detail = "SelectTab",
        label = "Home",
    )

    /**
     * This is a login started from the homepage, tracked under category "Homepage".
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.HomeLogin")
    data object HomeLogin : Interaction(
        category = "Homepage",
        scenario = null,
        detail = "Login",
        label = null,
    )

    /**
     * This field-free `OGEvent` marker has no `describe` override.
     */
    @Serializable
    public data object LoggedOut : OGEvent

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object OpenInboxHome : Interaction(category = "Inbox", scenario = "Homepage", detail = "Icon", label = null)

    /**
     * Inbox Message opened.
     */
    @Serializable
    public data object OpenInboxMessage : Interaction(category = "Inbox", detail = "SelectMessage", scenario = null, label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object OpenSearchBar : Interaction(category = "Search", detail = "Bar", scenario = null, label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object OpenSearchIcon : Interaction(category = "Search", detail = "Icon", scenario = null, label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLCloseInbox : Interaction(category = "PushInfoLayer", scenario = "Inbox", detail = "Close", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLCloseOnboarding : Interaction(category = "PushInfoLayer", scenario = "Onboarding", detail = "Close", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLCloseOrderConfirmation : Interaction(category = "PushInfoLayer", scenario = "OrderConfirmation", detail = "Close", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLCloseScreenViews : Interaction(category = "PushInfoLayer", scenario = "ScreenViews", detail = "Close", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLCloseWebBridge : Interaction(category = "PushInfoLayer", scenario = "PromotionWebBridge", detail = "Close", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLConfirmInbox : Interaction(category = "PushInfoLayer", scenario = "Inbox", detail = "Okay", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLConfirmOnboarding : Interaction(category = "PushInfoLayer", scenario = "Onboarding", detail = "Okay", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLConfirmOrderConfirmation : Interaction(category = "PushInfoLayer", scenario = "OrderConfirmation", detail = "Okay", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLConfirmScreenViews : Interaction(category = "PushInfoLayer", scenario = "ScreenViews", detail = "Okay", label = null)

    /**
     * Current trait: Interaction
     */
    @Serializable
    public data object PPLConfirmWebBridge : Interaction(category = "PushInfoLayer", scenario = "PromotionWebBridge", detail = "Okay", label = null)

    /**
     * User selects a promotion from the product detail page.
     */
    @Serializable
    data class ProductDetailSelectPromotion(
        val item: ECommerceItem,
        val creativeName: String? = null,
        val creativeSlot: String? = null,
        val promotionId: String? = null,
        val promotionName: String? = null,
        val additionalParameters: Map<String, CustomParameter> = emptyMap()
    ) : OGEvent {
        /**
         * Constructor without a creative name.
         */
        constructor(
            item: ECommerceItem,
            creativeSlot: String? = null,
            promotionId: String? = null,
            promotionName: String? = null,
            additionalParameters: Map<String, CustomParameter> = emptyMap()
        ) : this(
            item = item,
            creativeName = null,
            creativeSlot = creativeSlot,
            promotionId = promotionId,
            promotionName = promotionName,
            additionalParameters = additionalParameters
        )

        // Only `item` and the unwrapped additional parameters are added to the base entries.
        // Additional parameters come last and replace any entry with the same key, for example one
        // named "item".
        override fun describe() = super.describe() + mapOf("item" to item) +
                additionalParameters.mapValues { (_, value) -> value.value }
    }

    /**
     * The arguments are positional in the order category, scenario, detail, label, so this entry
     * has scenario "Inbox", detail "Close" and no label. Reordering them would silently swap
     * tracked fields.
     */
    @Serializable
    public data object PushSystemCloseInbox : Interaction(
        "PushOptIn",
        "Inbox",
        "Close",
        null,
    )

    /**
     * The positional order is category "PushOptIn", scenario "Onboarding", detail "Decline".
     */
    @Serializable
    public data object PushSystemCloseOnboarding : Interaction(
        "PushOptIn",
        "Onboarding",
        "Decline",
        null,
    )

    /**
     * The scenario here is "OrderConfirmation", with detail "Decline".
     */
    @Serializable
    public data object PushSystemCloseOrderConfirmation : Interaction(
        "PushOptIn",
        "OrderConfirmation",
        "Decline",
        null,
    )

    /**
     * The scenario here is "ScreenViews", with detail "Decline".
     */
    @Serializable
    public data object PushSystemCloseScreenViews : Interaction(
        "PushOptIn",
        "ScreenViews",
        "Decline",
        null,
    )

    /**
     * The scenario "PromotionWebBridge" is the same string the PPL web-bridge entries use.
     */
    @Serializable
    public data object PushSystemCloseWebBridge : Interaction(
        "PushOptIn",
        "PromotionWebBridge",
        "Decline",
        null,
    )

    /**
     * This confirmation comes from the account screen (scenario "Account"). Its decline
     * counterpart, `PushSystemCloseAccount`, uses named arguments.
     */
    @Serializable
    public data object PushSystemConfirmAccount : Interaction(
        "PushOptIn",
        "Account",
        "Confirm",
        null,
    )

    /**
     * The scenario is "Inbox", and the detail string is "Okay".
     */
    @Serializable
    public data object PushSystemConfirmInbox : Interaction(
        "PushOptIn",
        "Inbox",
        "Okay",
        null,
    )

    /**
     * The scenario is "Onboarding", and the detail string is "Confirm".
     */
    @Serializable
    public data object PushSystemConfirmOnboarding : Interaction(
        "PushOptIn",
        "Onboarding",
        "Confirm",
        null,
    )

    /**
     * The scenario is "OrderConfirmation", and the detail string is "Confirm".
     */
    @Serializable
    public data object PushSystemConfirmOrderConfirmation : Interaction(
        "PushOptIn",
        "OrderConfirmation",
        "Confirm",
        null,
    )

    /**
     * The scenario is "ScreenViews", and the detail string is "Confirm".
     */
    @Serializable
    public data object PushSystemConfirmScreenViews : Interaction(
        "PushOptIn",
        "ScreenViews",
        "Confirm",
        null,
    )

    /**
     * The scenario is "PromotionWebBridge", and the detail string is "Confirm".
     */
    @Serializable
    public data object PushSystemConfirmWebBridge : Interaction(
        "PushOptIn",
        "PromotionWebBridge",
        "Confirm",
        null,
    )

    /**
     * The tab-reset events pass arguments positionally: category "Navigation", no scenario, detail
     * "ResetTab", and the tab name as label.
     */
    @Serializable
    public data object ResetAccountTab : Interaction(
        "Navigation",
        null,
        "ResetTab",
        "Account",
    )

    /**
     * This resets the assortment tab, labelled "Assortment".
     */
    @Serializable
    public data object ResetAssortmentTab : Interaction(
        "Navigation",
        null,
        "ResetTab",
        "Assortment",
    )

    /**
     * This resets the cart tab, labelled "Cart".
     */
    @Serializable
    public data object ResetCartTab : Interaction(
        "Navigation",
        null,
        "ResetTab",
        "Cart",
    )

    /**
     * This resets the home tab, labelled "Home".
     */
    @Serializable
    public data object ResetHomeTab : Interaction(
        "Navigation",
        null,
        "ResetTab",
        "Home",
    )

    /**
     * This resets the wishlist tab, labelled "Wishlist".
     */
    @Serializable
    public data object ResetWishlistTab : Interaction(
        "Navigation",
        null,
        "ResetTab",
        "Wishlist",
    )

    /**
     * View a recommendation in a product detail.
     * @param eventScenario Scenario where the recommendation occurred.
     * @param recommendationsId ID of the recommendations.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewRecommendation")
    data class ProductDetailViewRecommendation(
        val eventScenario: Scenario,
        val recommendationsId: String,
    ) : Interaction(
        category = "ProductDetail",
        scenario = eventScenario.name,
        detail = "ViewRecommendation",
        label = recommendationsId.replace(" ", "_"),
    ) {
        // The scenario string is the constant's `name`. For example, `Scenario.Confirmation` with
        // id "top sellers" yields scenario "Confirmation" and label "top_sellers". Renaming a
        // constant therefore changes both the tracked scenario value and its serialized form.
        @Serializable
        public enum class Scenario {
            MainContent,
            Confirmation,
            ProductDetail,
            TrackingProductDetail,
            DatafeedEntry,
        }
    }

    /**
     * Opening reviews on the product detail page carries no label.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewReviews")
    data object ProductDetailViewReviews: Interaction(
        category = "ProductDetail",
        scenario = null,
        detail = "ViewReviews",
        label = null,
    )

    /**
     * The dimension name is sent as the label unchanged, with no space replacement.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewVariants")
    data class ProductDetailViewVariants(
        val dimensionName: String
    ) : Interaction(
        category = "ProductDetail",
        scenario = null,
        detail = "ViewVariants",
        label = dimensionName,
    )

    /**
     * This event is triggered by some component of the app
     * if a purchase was completed.
     * @param currency local currency (EUR, $, etc.)
     * @param value value of the purchase
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.Purchase")
    data class Purchase(
        val currency: String,
        val value: Float
    ) : OGEvent {
        /**
         * The currency string and float value are reported as given, with no formatting or
         * validation. Zero or negative values pass through as they are.
         */
        override fun describe(): Map<String, Any?> {
            return super.describe() + mapOf(
                "currency" to currency,
                "value" to value
            )
        }
    }

    /**
     * This event tells the system you no longer want to receive push notifications.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseAccount")
    data object PushSystemCloseAccount : Interaction(
        category = "PushOptIn",
        scenario = "Account",
        detail = "Decline",
        label = null,
    )

    /**
     * This marker pairs with `LoggedOut`. It has a pinned serial name and no `describe` override,
     * so it reports only the base `OGEvent` entries.
     */
    @Serializable
    @SerialName("com.ralnenix.appkit.tracking.event.Interaction.LoggedIn")
    data object LoggedIn : OGEvent

    /**
     * The search events below use named arguments in varying order, so the order in which they are
     * written does not affect the fields.
     */
    @Serializable
    data object SearchCancel : Interaction(category = "Search", detail = "Cancel", scenario = null, label = null)

    /**
     * Clearing the search bar is tracked with detail "ClearBar".
     */
    @Serializable
    data object SearchClear : Interaction(category = "Search", detail = "ClearBar", scenario = null, label = null)

    /**
     * Opening the catalogue scanner from search is tracked under category "Search" rather than
     * "CatalogScanner".
     */
    @Serializable
    data object SearchCustomActionButtonCatalogScanner : Interaction(category = "Search", detail = "CatalogScanner", scenario = null, label = null)

    /**
     * Deleting the search history is tracked with detail "ClearHistory".
     */
    @Serializable
    data object SearchDeleteHistory : Interaction(category = "Search", detail = "ClearHistory", scenario = null, label = null)

    //Add 'shortcut' as 'controlGroup'
    @Serializable
    data class SearchShortcut(
        private val shortcut: String
    ) : Interaction(category = "Search", detail = "AccountShortcut", label = shortcut, scenario = null)

    /**
     * This field-free `OGEvent` marker uses the base description only.
     */
    @Serializable
    data object ShareProduct : OGEvent

    //StoreLocator
    @Serializable
    data object StoreLocatorSelectStore : Interaction(category = "StoreLocator", detail = "SelectStore", scenario = null, label = null)

    /**
     * The onboarding entries share category "Onboarding", and only detail varies. Here it is
     * "CountryChange", the same detail `AccountCountryChange` uses under "Account".
     */
    @Serializable
    data object WelcomeChangeCountry : Interaction(category = "Onboarding", detail = "CountryChange", scenario = null, label = null)

    /**
     * This is a login started from the welcome flow.
     */
    @Serializable
    data object WelcomeLogin : Interaction(category = "Onboarding", detail = "Login", scenario = null, label = null)

    /**
     * This is a registration started from the welcome flow.
     */
    @Serializable
    data object WelcomeRegister : Interaction(category = "Onboarding", detail = "Register", scenario = null, label = null)

    /**
     * Skipping onboarding is tracked with detail "SkipToShop".
     */
    @Serializable
    data object WelcomeSkip : Interaction(category = "Onboarding", detail = "SkipToShop", scenario = null, label = null)

    /**
     * This is the wishlist tab selection, labelled "Wishlist" under "Navigation"/"SelectTab".
     */
    @Serializable
    data object WishlistBottomNavigationEntry : Interaction(category = "Navigation", detail = "SelectTab", label = "Wishlist", scenario = null)
}
