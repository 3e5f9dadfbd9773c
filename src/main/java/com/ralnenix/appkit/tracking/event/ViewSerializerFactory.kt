/*
 * Maps an integer class id to a kotlinx.serialization serializer for the tracking event types of
 * this package, so a caller holding only the id gets the matching KSerializer by invoking the
 * factory. Id 0 yields a sealed-class serializer over the whole View hierarchy. Ids 1 to 14 each
 * yield a serializer for one Interaction member. Id 15 yields a sealed-class serializer limited to
 * View.Overlay, and ids 16 to 28 each yield one overlay's serializer. Every other id falls through
 * to a serializer for a map from String to CustomParameter. The id is fixed when the object is
 * built, and each invoke builds its serializer again, so calls share no state.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.HashMapSerializer

/**
 * Implements the function type () -> KSerializer<*>, so an instance can be passed wherever a
 * no-argument lambda that produces a serializer is expected. The public classId is the only state.
 * It is set once in the constructor and read on every call, so one instance always resolves to the
 * same branch of the when below. The return type is the star-projected KSerializer<*>: a caller
 * must cast the result to the element type it expects, and the compiler cannot check that the id
 * and the cast agree.
 */
class ViewSerializerFactory(val classId: Int) : () -> KSerializer<*> {
    /**
     * Resolves the serializer by matching classId against the literal ids 0 to 28 in a single when
     * expression. No lookup table or cache is involved, so every call constructs new serializer
     * objects. The branches fall into four groups: sealed View (0), single Interaction members (1
     * to 14), sealed View.Overlay (15) and single overlays (16 to 28). Ids are explicit literals,
     * so inserting a branch never renumbers the others. Existing numbers must stay bound to the
     * same type, or callers that stored an id will get a different serializer.
     */
    override fun invoke(): KSerializer<*> = when (classId) {
            // Id 0 builds a SealedClassSerializer named after the View base class. The first array
            // lists 46 subclasses: 13 overlays, the two ProductDetail types and 31 screens. The
            // second array holds their serializers in the same order, and the library pairs the
            // two arrays by position, so both must keep the same length and order. Worked example:
            // when encoding View.Screen.Home, the class sits at position 27 of the first array, so
            // the serializer at position 27 of the second array is used, and its serial name
            // ending in View.Screen.Home becomes the type discriminator. Three entries use
            // generated serializer() calls: ProductDetailPromotion, ProductDetailViewItem and
            // BraFittingGuideStep. The other 43 use EnumSerializer.
            0 -> kotlinx.serialization.SealedClassSerializer("com.ralnenix.appkit.tracking.event.View", View::class,
                    arrayOf(
                            View.Overlay.ATTSystemDialog::class,
                            View.Overlay.CatalogScannerProductOverlay::class,
                            View.Overlay.PushPromotionLayerInbox::class,
                            View.Overlay.PushPromotionLayerOnboarding::class,
                            View.Overlay.PushPromotionLayerOrderConfirmation::class,
                            View.Overlay.PushPromotionLayerPromotionWebBridge::class,
                            View.Overlay.PushPromotionLayerScreenViews::class,
                            View.Overlay.PushSystemDialogAccount::class,
                            View.Overlay.PushSystemDialogInbox::class,
                            View.Overlay.PushSystemDialogOnboarding::class,
                            View.Overlay.PushSystemDialogOrderConfirmation::class,
                            View.Overlay.PushSystemDialogPromotionWebBridge::class,
                            View.Overlay.PushSystemDialogScreenViews::class,
                            View.ProductDetailPromotion::class,
                            View.ProductDetailViewItem::class,
                            View.Screen.AccountMenu::class,
                            View.Screen.Basket::class,
                            View.Screen.BraFittingGuideStep::class,
                            View.Screen.CatalogScannerIntro::class,
                            View.Screen.CatalogScannerScan::class,
                            View.Screen.CategoryMenu::class,
                            View.Screen.Checkout::class,
                            View.Screen.CountryScreen::class,
                            View.Screen.DealsOnboarding::class,
                            View.Screen.DealsOnboardingVideo::class,
                            View.Screen.DealsOverview::class,
                            View.Screen.Error::class,
                            View.Screen.Home::class,
                            View.Screen.InAppInboxMessage::class,
                            View.Screen.InAppInboxOverview::class,
                            View.Screen.Login::class,
                            View.Screen.OrderConfirmation::class,
                            View.Screen.ProductDetailConfirmation::class,
                            View.Screen.ProductDetailGallery::class,
                            View.Screen.ProductDetailPage::class,
                            View.Screen.ProductDetailReviews::class,
                            View.Screen.ProductDetailVariants::class,
                            View.Screen.ProductList::class,
                            View.Screen.ProductListOfSearchResult::class,
                            View.Screen.Registration::class,
                            View.Screen.Search::class,
                            View.Screen.StorefinderStoreDetail::class,
                            View.Screen.StorefinderStoreOverviewList::class,
                            View.Screen.StorefinderStoreOverviewMap::class,
                            View.Screen.Welcome::class,
                            View.Screen.Wishlist::class
                    ),
                    arrayOf(
                            /* .Overlay.ATTSystemDialog */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.ATTSystemDialog",
                                    View.Overlay.ATTSystemDialog,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.CatalogScannerProductOverlay */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.CatalogScannerProductOverlay",
                                    View.Overlay.CatalogScannerProductOverlay,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerInbox */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerInbox",
                                    View.Overlay.PushPromotionLayerInbox,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerOnboarding */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerOnboarding",
                                    View.Overlay.PushPromotionLayerOnboarding,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerOrderConfirmation */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerOrderConfirmation",
                                    View.Overlay.PushPromotionLayerOrderConfirmation,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerPromotionWebBridge */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerPromotionWebBridge",
                                    View.Overlay.PushPromotionLayerPromotionWebBridge,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerScreenViews */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerScreenViews",
                                    View.Overlay.PushPromotionLayerScreenViews,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogAccount */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogAccount",
                                    View.Overlay.PushSystemDialogAccount,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogInbox */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogInbox",
                                    View.Overlay.PushSystemDialogInbox,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogOnboarding */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogOnboarding",
                                    View.Overlay.PushSystemDialogOnboarding,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogOrderConfirmation */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogOrderConfirmation",
                                    View.Overlay.PushSystemDialogOrderConfirmation,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogPromotionWebBridge */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogPromotionWebBridge",
                                    View.Overlay.PushSystemDialogPromotionWebBridge,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogScreenViews */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogScreenViews",
                                    View.Overlay.PushSystemDialogScreenViews,
                                    arrayOf<Annotation>()
                            ),
                            /* .ProductDetailPromotion */ View.ProductDetailPromotion.serializer(),
                            /* .ProductDetailViewItem */ View.ProductDetailViewItem.serializer(),
                            /* .Screen.AccountMenu */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.AccountMenu",
                                    View.Screen.AccountMenu,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Basket */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Basket",
                                    View.Screen.Basket,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.BraFittingGuideStep */ View.Screen.BraFittingGuideStep.serializer(),
                            /* .Screen.CatalogScannerIntro */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.CatalogScannerIntro",
                                    View.Screen.CatalogScannerIntro,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.CatalogScannerScan */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.CatalogScannerScan",
                                    View.Screen.CatalogScannerScan,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.CategoryMenu */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.CategoryMenu",
                                    View.Screen.CategoryMenu,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Checkout */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Checkout",
                                    View.Screen.Checkout,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.CountryScreen */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.CountryScreen",
                                    View.Screen.CountryScreen,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.DealsOnboarding */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.DealsOnboarding",
                                    View.Screen.DealsOnboarding,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.DealsOnboardingVideo */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.DealsOnboardingVideo",
                                    View.Screen.DealsOnboardingVideo,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.DealsOverview */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.DealsOverview",
                                    View.Screen.DealsOverview,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Error */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Error",
                                    View.Screen.Error,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Home */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Home",
                                    View.Screen.Home,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.InAppInboxMessage */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.InAppInboxMessage",
                                    View.Screen.InAppInboxMessage,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.InAppInboxOverview */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.InAppInboxOverview",
                                    View.Screen.InAppInboxOverview,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Login */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Login",
                                    View.Screen.Login,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.OrderConfirmation */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.OrderConfirmation",
                                    View.Screen.OrderConfirmation,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.ProductDetailConfirmation */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.ProductDetailConfirmation",
                                    View.Screen.ProductDetailConfirmation,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.ProductDetailGallery */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.ProductDetailGallery",
                                    View.Screen.ProductDetailGallery,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.ProductDetailPage */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.ProductDetailPage",
                                    View.Screen.ProductDetailPage,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.ProductDetailReviews */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.ProductDetailReviews",
                                    View.Screen.ProductDetailReviews,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.ProductDetailVariants */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.ProductDetailVariants",
                                    View.Screen.ProductDetailVariants,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.ProductList */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.ProductList",
                                    View.Screen.ProductList,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.ProductListOfSearchResult */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.ProductListOfSearchResult",
                                    View.Screen.ProductListOfSearchResult,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Registration */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Registration",
                                    View.Screen.Registration,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Search */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Search",
                                    View.Screen.Search,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.StorefinderStoreDetail */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.StorefinderStoreDetail",
                                    View.Screen.StorefinderStoreDetail,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.StorefinderStoreOverviewList */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.StorefinderStoreOverviewList",
                                    View.Screen.StorefinderStoreOverviewList,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.StorefinderStoreOverviewMap */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.StorefinderStoreOverviewMap",
                                    View.Screen.StorefinderStoreOverviewMap,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Welcome */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Welcome",
                                    View.Screen.Welcome,
                                    arrayOf<Annotation>()
                            ),
                            /* .Screen.Wishlist */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Screen.Wishlist",
                                    View.Screen.Wishlist,
                                    arrayOf<Annotation>()
                            )
                    ),
                    arrayOf<Annotation>()
            )
            // Id 1 opens a run of fourteen consecutive ids, 1 to 14, and each one builds a
            // stand-alone EnumSerializer for a single Interaction member. No Interaction type
            // appears in the id 0 or id 15 sealed serializers, so within this factory these
            // branches are the only way to get a serializer for them. Here the descriptor's serial
            // name is the fully qualified path of Interaction.Search.SuggestionProductSelected,
            // and the annotation array is empty.
            1 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.Search.SuggestionProductSelected",
                    Interaction.Search.SuggestionProductSelected,
                    arrayOf<Annotation>()
            )
            // Id 2 differs from id 1 only in the member it names,
            // Interaction.Search.SuggestionTermSelected. Both members sit under
            // Interaction.Search, so their serial names share that prefix and differ only in the
            // final segment. The final segment alone therefore separates the two descriptors
            // whenever their names are compared.
            2 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.Search.SuggestionTermSelected",
                    Interaction.Search.SuggestionTermSelected,
                    arrayOf<Annotation>()
            )
            // From id 3 onward, the members sit directly under Interaction rather than under
            // Interaction.Search, and the serial name follows that path: it ends in
            // Interaction.SearchCancel, with no dot inside SearchCancel. This string becomes the
            // descriptor's serialName, which kotlinx.serialization uses to identify the type.
            // Editing the string without editing the referenced member would make the two disagree
            // silently, because nothing in the code compares them.
            3 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.SearchCancel",
                    Interaction.SearchCancel,
                    arrayOf<Annotation>()
            )
            // Id 4 returns the serializer for Interaction.SearchClear. Like every EnumSerializer
            // built in this factory, it passes an empty annotation array as its third argument, so
            // no class-level annotations are attached to the descriptor it reports.
            4 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.SearchClear",
                    Interaction.SearchClear,
                    arrayOf<Annotation>()
            )
            // Id 5 covers Interaction.SearchCustomActionButtonCatalogScanner. As in every other
            // branch, the serial name string is the full package path followed by the member's
            // nested path. Keeping that pattern for a new branch keeps its descriptor name
            // consistent with the name the code already uses for the same type elsewhere, such as
            // in the sealed arrays of ids 0 and 15.
            5 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.SearchCustomActionButtonCatalogScanner",
                    Interaction.SearchCustomActionButtonCatalogScanner,
                    arrayOf<Annotation>()
            )
            // Id 6 builds the serializer for Interaction.SearchDeleteHistory. From id 3 through id
            // 14, the ids follow the alphabetical order of the Interaction member names. The order
            // is only a layout convention: each number is written out by hand, so a new member can
            // take the next free id without disturbing any existing one.
            6 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.SearchDeleteHistory",
                    Interaction.SearchDeleteHistory,
                    arrayOf<Annotation>()
            )
            // Id 7 handles Interaction.ShareProduct. Trace: ViewSerializerFactory(7)() passes over
            // the sealed branches at 0 and 15 and returns this EnumSerializer. Its descriptor
            // serialName is the qualified path ending in Interaction.ShareProduct, and the member
            // itself is passed as the second constructor argument.
            7 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.ShareProduct",
                    Interaction.ShareProduct,
                    arrayOf<Annotation>()
            )
            // Id 8 covers Interaction.StoreLocatorSelectStore, the only Interaction member in this
            // block whose name starts with StoreLocator. The serializer is built the same way as
            // its neighbours: full serial name, the member reference, and an empty annotation
            // array.
            8 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.StoreLocatorSelectStore",
                    Interaction.StoreLocatorSelectStore,
                    arrayOf<Annotation>()
            )
            // Ids 9 to 12 cover the four Interaction members whose names start with Welcome, in
            // alphabetical order. Id 9 is Interaction.WelcomeChangeCountry. Each of these branches
            // creates an independent serializer, so two calls with id 9 return two separate
            // serializer objects carrying the same serial name.
            9 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.WelcomeChangeCountry",
                    Interaction.WelcomeChangeCountry,
                    arrayOf<Annotation>()
            )
            // Id 10 returns the serializer for Interaction.WelcomeLogin. Id 14 names
            // Interaction.WishlistLogin, so the two serial names share the Login suffix but differ
            // in the part just after Interaction, and their descriptors do not collide.
            10 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.WelcomeLogin",
                    Interaction.WelcomeLogin,
                    arrayOf<Annotation>()
            )
            // Id 11 returns the serializer for Interaction.WelcomeRegister, the third entry of the
            // Welcome group that starts at id 9.
            11 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.WelcomeRegister",
                    Interaction.WelcomeRegister,
                    arrayOf<Annotation>()
            )
            // Id 12 returns the serializer for Interaction.WelcomeSkip and closes the Welcome
            // group. The Wishlist members follow at ids 13 and 14.
            12 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.WelcomeSkip",
                    Interaction.WelcomeSkip,
                    arrayOf<Annotation>()
            )
            // Id 13 covers Interaction.WishlistBottomNavigationEntry. It is built like every other
            // Interaction branch: a serial name equal to the member's qualified path, the member
            // as second argument, and no annotations.
            13 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.WishlistBottomNavigationEntry",
                    Interaction.WishlistBottomNavigationEntry,
                    arrayOf<Annotation>()
            )
            // Id 14, Interaction.WishlistLogin, is the last Interaction branch. The next id, 15,
            // switches back to the View hierarchy and covers only its Overlay part.
            14 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction.WishlistLogin",
                    Interaction.WishlistLogin,
                    arrayOf<Annotation>()
            )
            // Id 15 builds a SealedClassSerializer whose base class is View.Overlay, and its
            // serial name ends in View.Overlay rather than View. Its two arrays repeat the first
            // 13 entries of the id 0 arrays in the same order, again paired by position. When
            // decoding with this serializer, only the 13 overlay serial names are registered, so
            // input naming a screen or a ProductDetail type is rejected as an unknown subclass,
            // whereas id 0 would accept it. Because the same entries are written out twice, an
            // overlay added to one list and not the other makes the id 0 and id 15 serializers
            // disagree.
            15 -> kotlinx.serialization.SealedClassSerializer("com.ralnenix.appkit.tracking.event.View.Overlay", View.Overlay::class,
                    arrayOf(
                            View.Overlay.ATTSystemDialog::class,
                            View.Overlay.CatalogScannerProductOverlay::class,
                            View.Overlay.PushPromotionLayerInbox::class,
                            View.Overlay.PushPromotionLayerOnboarding::class,
                            View.Overlay.PushPromotionLayerOrderConfirmation::class,
                            View.Overlay.PushPromotionLayerPromotionWebBridge::class,
                            View.Overlay.PushPromotionLayerScreenViews::class,
                            View.Overlay.PushSystemDialogAccount::class,
                            View.Overlay.PushSystemDialogInbox::class,
                            View.Overlay.PushSystemDialogOnboarding::class,
                            View.Overlay.PushSystemDialogOrderConfirmation::class,
                            View.Overlay.PushSystemDialogPromotionWebBridge::class,
                            View.Overlay.PushSystemDialogScreenViews::class
                    ),
                    arrayOf(
                            /* .Overlay.ATTSystemDialog */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.ATTSystemDialog",
                                    View.Overlay.ATTSystemDialog,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.CatalogScannerProductOverlay */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.CatalogScannerProductOverlay",
                                    View.Overlay.CatalogScannerProductOverlay,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerInbox */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerInbox",
                                    View.Overlay.PushPromotionLayerInbox,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerOnboarding */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerOnboarding",
                                    View.Overlay.PushPromotionLayerOnboarding,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerOrderConfirmation */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerOrderConfirmation",
                                    View.Overlay.PushPromotionLayerOrderConfirmation,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerPromotionWebBridge */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerPromotionWebBridge",
                                    View.Overlay.PushPromotionLayerPromotionWebBridge,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushPromotionLayerScreenViews */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerScreenViews",
                                    View.Overlay.PushPromotionLayerScreenViews,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogAccount */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogAccount",
                                    View.Overlay.PushSystemDialogAccount,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogInbox */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogInbox",
                                    View.Overlay.PushSystemDialogInbox,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogOnboarding */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogOnboarding",
                                    View.Overlay.PushSystemDialogOnboarding,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogOrderConfirmation */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogOrderConfirmation",
                                    View.Overlay.PushSystemDialogOrderConfirmation,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogPromotionWebBridge */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogPromotionWebBridge",
                                    View.Overlay.PushSystemDialogPromotionWebBridge,
                                    arrayOf<Annotation>()
                            ),
                            /* .Overlay.PushSystemDialogScreenViews */ kotlinx.serialization.internal.EnumSerializer(
                                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogScreenViews",
                                    View.Overlay.PushSystemDialogScreenViews,
                                    arrayOf<Annotation>()
                            )
                    ),
                    arrayOf<Annotation>()
            )
            // Id 16 opens the run of single-overlay ids, 16 to 28. The run follows the order of
            // the id 15 arrays, so id 16 + k matches position k there. Worked example: position 0
            // is View.Overlay.ATTSystemDialog, so id 16 yields an EnumSerializer with the same
            // serial name as the first entry of both sealed serializers.
            16 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.ATTSystemDialog",
                    View.Overlay.ATTSystemDialog,
                    arrayOf<Annotation>()
            )
            // Id 17 is position 1 of the overlay list, View.Overlay.CatalogScannerProductOverlay.
            // Trace: ViewSerializerFactory(17)() returns an EnumSerializer whose serialName is the
            // qualified path ending in CatalogScannerProductOverlay. That is the same
            // discriminator value the id 0 and id 15 serializers write for this overlay.
            17 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.CatalogScannerProductOverlay",
                    View.Overlay.CatalogScannerProductOverlay,
                    arrayOf<Annotation>()
            )
            // Id 18 is position 2, View.Overlay.PushPromotionLayerInbox. It is the first of five
            // PushPromotionLayer overlays, ids 18 to 22, which follow the alphabetical order of
            // the part of the name after PushPromotionLayer.
            18 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerInbox",
                    View.Overlay.PushPromotionLayerInbox,
                    arrayOf<Annotation>()
            )
            // Id 19 is position 3, View.Overlay.PushPromotionLayerOnboarding. Id 25 names
            // PushSystemDialogOnboarding, which has the same suffix but a different prefix, so the
            // two serial names stay distinct.
            19 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerOnboarding",
                    View.Overlay.PushPromotionLayerOnboarding,
                    arrayOf<Annotation>()
            )
            // Id 20 is position 4, View.Overlay.PushPromotionLayerOrderConfirmation. Id 26 carries
            // the matching PushSystemDialog variant. The PushPromotionLayer overlays at ids 18 to
            // 22 and the PushSystemDialog overlays at ids 24 to 28 share their suffixes in the
            // same order.
            20 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerOrderConfirmation",
                    View.Overlay.PushPromotionLayerOrderConfirmation,
                    arrayOf<Annotation>()
            )
            // Id 21 is position 5, View.Overlay.PushPromotionLayerPromotionWebBridge. Its serial
            // name is written out in full here and again in the id 0 and id 15 arrays, so renaming
            // the overlay means changing all three copies to keep them consistent.
            21 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerPromotionWebBridge",
                    View.Overlay.PushPromotionLayerPromotionWebBridge,
                    arrayOf<Annotation>()
            )
            // Id 22 is position 6, View.Overlay.PushPromotionLayerScreenViews, and it closes the
            // PushPromotionLayer group. Position 7 begins the PushSystemDialog overlays.
            22 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerScreenViews",
                    View.Overlay.PushPromotionLayerScreenViews,
                    arrayOf<Annotation>()
            )
            // Id 23 is position 7, View.Overlay.PushSystemDialogAccount. It is the one
            // PushSystemDialog overlay with no PushPromotionLayer counterpart of the same suffix,
            // which is why the PushSystemDialog group has six entries (ids 23 to 28) while the
            // PushPromotionLayer group has five.
            23 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogAccount",
                    View.Overlay.PushSystemDialogAccount,
                    arrayOf<Annotation>()
            )
            // Id 24 is position 8, View.Overlay.PushSystemDialogInbox, the counterpart of
            // PushPromotionLayerInbox at id 18. The offset of 6 between the two ids comes from the
            // extra Account entry at id 23 sitting between the groups.
            24 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogInbox",
                    View.Overlay.PushSystemDialogInbox,
                    arrayOf<Annotation>()
            )
            // Id 25 is position 9, View.Overlay.PushSystemDialogOnboarding. Check of the offset
            // rule: 25 − 16 = 9, which matches its ninth-from-zero place in the id 15 overlay
            // arrays.
            25 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogOnboarding",
                    View.Overlay.PushSystemDialogOnboarding,
                    arrayOf<Annotation>()
            )
            // Id 26 is position 10, View.Overlay.PushSystemDialogOrderConfirmation, the
            // counterpart of id 20. Like every overlay branch, it builds a new EnumSerializer with
            // an empty annotation array on each call.
            26 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogOrderConfirmation",
                    View.Overlay.PushSystemDialogOrderConfirmation,
                    arrayOf<Annotation>()
            )
            // Id 27 is position 11, View.Overlay.PushSystemDialogPromotionWebBridge. Its serial
            // name differs from that of id 21 only in the PushSystemDialog versus
            // PushPromotionLayer part, so the two descriptors never share a name.
            27 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogPromotionWebBridge",
                    View.Overlay.PushSystemDialogPromotionWebBridge,
                    arrayOf<Annotation>()
            )
            // Id 28 is position 12, View.Overlay.PushSystemDialogScreenViews, the last overlay and
            // the highest id the when lists explicitly. Any larger id, and any negative one, goes
            // to the else branch instead.
            28 -> kotlinx.serialization.internal.EnumSerializer(
                    "com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogScreenViews",
                    View.Overlay.PushSystemDialogScreenViews,
                    arrayOf<Annotation>()
            )
            else -> {
                View.ProductDetailPromotion.Companion
                // Every classId outside 0 to 28 lands here, negatives included, and gets a
                // serializer for a map with String keys and CustomParameter values. The value
                // serializer comes from CustomParameter's companion. Example:
                // ViewSerializerFactory(29)() and ViewSerializerFactory(-1)() both return this map
                // serializer. The when has no branch that throws for an unknown id, so a
                // mismatched id shows up only later, when the data being encoded or decoded does
                // not have this map shape.
                HashMapSerializer(
                        kotlinx.serialization.internal.StringSerializer,
                        com.ralnenix.appkit.tracking.event.CustomParameter.Companion.serializer(),
                        1
                )
            }
        }
}
