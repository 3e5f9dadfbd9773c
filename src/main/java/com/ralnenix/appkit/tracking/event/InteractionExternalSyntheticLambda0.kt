/*
 * Maps an integer selector to a newly built kotlinx.serialization serializer, which the
 * zero-argument invoke returns as Any. Case 0 assembles the polymorphic serializer for the sealed
 * Interaction hierarchy from two arrays matched by position: the subclasses and their serializers.
 * Each other case builds a single serializer: one Interaction subclass, a product UI model's
 * Config with a JsonClassDiscriminatorImpl annotation, the ProductRating rounding enum, or a hash
 * set or hash map. The only state is classId, fixed at construction, so every call yields the same
 * kind of serializer but constructs it anew.
 */
package com.ralnenix.appkit.tracking.event

import com.ralnenix.appkit.deals.model.`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0` as JsonClassDiscriminatorImpl
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation
import com.ralnenix.appkit.nativeui.model.ui.ProductRating
import com.ralnenix.appkit.nativeui.model.ui.ProductTitle
import com.ralnenix.appkit.nativeui.model.ui.ProductVariant
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.appkit.nativeui.model.ui.WriteReviewButton
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Builds the serializer selected by classId.
public class InteractionExternalSyntheticLambda0(val classId: Int) : Function0<Any> {
    /**
     * The result is typed Any, so a caller must cast it to a KSerializer of the type it expects.
     * Generic arguments are erased at run time, so a wrong classId is not caught by that cast. It
     * shows up only when the serializer is handed a value or input of another type. Each call
     * allocates a new serializer, so a caller that wants one shared instance has to keep the
     * returned object.
     */
    public override operator fun invoke(): Any {
        // Every branch returns directly, so nothing runs after the when. classId is a val, read
        // once per call and never changed.
        when (classId) {
            // The first argument is the serial name of the whole polymorphic serializer, and
            // Interaction::class is the base class. The subclass array and the serializer array
            // after it are paired by index, so the serializer at position i handles the subclass
            // at position i. SealedClassSerializer throws at construction if the arrays differ in
            // length or if two subclass serializers share a serial name. Adding a subclass
            // therefore means inserting it into both arrays at the same position, with a name no
            // other entry uses.
            0 -> {
                // The serializer array is typed KSerializer<*>, so the compiler does not check
                // each serializer against the subclass at the same index. A swapped pair compiles
                // and only misbehaves at run time. With JSON, each subclass serializer's serial
                // name is the discriminator value written and matched on reading, and an
                // unregistered value fails with a SerializationException. Inline EnumSerializer
                // entries take a literal serial name, the subclass instance and an empty
                // annotation array. Entries calling Companion.serializer() use whatever that
                // subclass's companion supplies.
                return SealedClassSerializer(
                    "com.ralnenix.appkit.tracking.event.Interaction", Interaction::class,
                    arrayOf(Interaction.AccountBottomNavigationEntry::class, Interaction.AccountCountryChange::class,
                        Interaction.AccountLogin::class, Interaction.AccountLogout::class,
                        Interaction.AccountMenuEntry::class, Interaction.AccountPushDisable::class,
                        Interaction.AccountPushEnable::class, Interaction.AssortmentBottomNavigationEntry::class,
                        Interaction.AttSystemDialogConfirm::class, Interaction.AttSystemDialogDecline::class,
                        Interaction.Back::class, Interaction.BasketLogin::class,
                        Interaction.BraFittingGuideClose::class, Interaction.BraFittingGuideContinue::class,
                        Interaction.BraFittingGuideFinishInspiration::class, Interaction.BraFittingGuideFinishProducts::class,
                        Interaction.BraFittingGuideFinishStorefinder::class, Interaction.BraFittingGuideHelpSize::class,
                        Interaction.BraFittingGuideInfo::class, Interaction.CartBottomNavigationEntry::class,
                        Interaction.CatalogScannerOrderCatalog::class, Interaction.CatalogScannerScan::class,
                        Interaction.CatalogScannerSelectProduct::class, Interaction.CategoryBannerEntry::class,
                        Interaction.CategoryMenuEntry::class, Interaction.CategorySubMenuEntry::class,
                        Interaction.DealsCopyCodeCart::class, Interaction.DealsCopyCodeOverview::class,
                        Interaction.DealsSelectCode::class, Interaction.DealsSelectProduct::class,
                        Interaction.DealsSelectPromo::class, Interaction.DealsSelectVoucher::class,
                        Interaction.DealsSwipe::class, Interaction.DealsUnlockScratch::class,
                        Interaction.DealsUnlockShake::class, Interaction.DealsUnlockTap::class,
                        Interaction.DeleteInboxMessage::class, Interaction.HomeBottomNavigationEntry::class,
                        Interaction.HomeLogin::class, Interaction.OpenInboxHome::class,
                        Interaction.OpenInboxMessage::class, Interaction.OpenSearchBar::class,
                        Interaction.OpenSearchIcon::class, Interaction.PPLCloseInbox::class,
                        Interaction.PPLCloseOnboarding::class, Interaction.PPLCloseOrderConfirmation::class,
                        Interaction.PPLCloseScreenViews::class, Interaction.PPLCloseWebBridge::class,
                        Interaction.PPLConfirmInbox::class, Interaction.PPLConfirmOnboarding::class,
                        Interaction.PPLConfirmOrderConfirmation::class, Interaction.PPLConfirmScreenViews::class,
                        Interaction.PPLConfirmWebBridge::class, Interaction.ProductDetailUseMediaGallery::class,
                        Interaction.ProductDetailViewDescription::class, Interaction.ProductDetailViewRecommendation::class,
                        Interaction.ProductDetailViewReviews::class, Interaction.ProductDetailViewVariants::class,
                        Interaction.PushSystemCloseAccount::class, Interaction.PushSystemCloseInbox::class,
                        Interaction.PushSystemCloseOnboarding::class, Interaction.PushSystemCloseOrderConfirmation::class,
                        Interaction.PushSystemCloseScreenViews::class, Interaction.PushSystemCloseWebBridge::class,
                        Interaction.PushSystemConfirmAccount::class, Interaction.PushSystemConfirmInbox::class,
                        Interaction.PushSystemConfirmOnboarding::class, Interaction.PushSystemConfirmOrderConfirmation::class,
                        Interaction.PushSystemConfirmScreenViews::class, Interaction.PushSystemConfirmWebBridge::class,
                        Interaction.ResetAccountTab::class, Interaction.ResetAssortmentTab::class,
                        Interaction.ResetCartTab::class, Interaction.ResetHomeTab::class,
                        Interaction.ResetWishlistTab::class, Interaction.SearchCancel::class,
                        Interaction.SearchClear::class, Interaction.SearchCustomActionButtonCatalogScanner::class,
                        Interaction.SearchDeleteHistory::class, Interaction.SearchShortcut::class,
                        Interaction.StoreLocatorSelectStore::class, Interaction.WelcomeChangeCountry::class,
                        Interaction.WelcomeLogin::class, Interaction.WelcomeRegister::class,
                        Interaction.WelcomeSkip::class, Interaction.WishlistBottomNavigationEntry::class,
                        Interaction.WishlistLogin::class ),
                    arrayOf<KSerializer<*>>(
                        EnumSerializer<Interaction.AccountBottomNavigationEntry>("com.ralnenix.appkit.tracking.event.Interaction.AccountBottomNavigationEntry", Interaction.AccountBottomNavigationEntry, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.AccountCountryChange>("com.ralnenix.appkit.tracking.event.Interaction.AccountCountryChange", Interaction.AccountCountryChange, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.AccountLogin>("com.ralnenix.appkit.tracking.event.Interaction.AccountLogin", Interaction.AccountLogin, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.AccountLogout>("com.ralnenix.appkit.tracking.event.Interaction.AccountLogout", Interaction.AccountLogout, arrayOf<Annotation>()),
                        Interaction.AccountMenuEntry.Companion.serializer(),
                        EnumSerializer<Interaction.AccountPushDisable>("com.ralnenix.appkit.tracking.event.Interaction.AccountPushDisable", Interaction.AccountPushDisable, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.AccountPushEnable>("com.ralnenix.appkit.tracking.event.Interaction.AccountPushEnable", Interaction.AccountPushEnable, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.AssortmentBottomNavigationEntry>("com.ralnenix.appkit.tracking.event.Interaction.AssortmentBottomNavigationEntry", Interaction.AssortmentBottomNavigationEntry, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.AttSystemDialogConfirm>("com.ralnenix.appkit.tracking.event.Interaction.AttSystemDialogConfirm", Interaction.AttSystemDialogConfirm, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.AttSystemDialogDecline>("com.ralnenix.appkit.tracking.event.Interaction.AttSystemDialogDecline", Interaction.AttSystemDialogDecline, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.Back>("com.ralnenix.appkit.tracking.event.Interaction.Back", Interaction.Back, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.BasketLogin>("com.ralnenix.appkit.tracking.event.Interaction.BasketLogin", Interaction.BasketLogin, arrayOf<Annotation>()),
                        Interaction.BraFittingGuideClose.Companion.serializer(),
                        Interaction.BraFittingGuideContinue.Companion.serializer(),
                        EnumSerializer<Interaction.BraFittingGuideFinishInspiration>("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishInspiration", Interaction.BraFittingGuideFinishInspiration, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.BraFittingGuideFinishProducts>("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishProducts", Interaction.BraFittingGuideFinishProducts, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.BraFittingGuideFinishStorefinder>("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishStorefinder", Interaction.BraFittingGuideFinishStorefinder, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.BraFittingGuideHelpSize>("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideHelpSize", Interaction.BraFittingGuideHelpSize, arrayOf<Annotation>()),
                        Interaction.BraFittingGuideInfo.Companion.serializer(),
                        EnumSerializer<Interaction.CartBottomNavigationEntry>("com.ralnenix.appkit.tracking.event.Interaction.CartBottomNavigationEntry", Interaction.CartBottomNavigationEntry, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.CatalogScannerOrderCatalog>("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerOrderCatalog", Interaction.CatalogScannerOrderCatalog, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.CatalogScannerScan>("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerScan", Interaction.CatalogScannerScan, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.CatalogScannerSelectProduct>("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerSelectProduct", Interaction.CatalogScannerSelectProduct, arrayOf<Annotation>()),
                        Interaction.CategoryBannerEntry.Companion.serializer(),
                        Interaction.CategoryMenuEntry.Companion.serializer(),
                        Interaction.CategorySubMenuEntry.Companion.serializer(),
                        EnumSerializer<Interaction.DealsCopyCodeCart>("com.ralnenix.appkit.tracking.event.Interaction.DealsCopyCodeCart", Interaction.DealsCopyCodeCart, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsCopyCodeOverview>("com.ralnenix.appkit.tracking.event.Interaction.DealsCopyCodeOverview", Interaction.DealsCopyCodeOverview, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsSelectCode>("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectCode", Interaction.DealsSelectCode, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsSelectProduct>("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectProduct", Interaction.DealsSelectProduct, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsSelectPromo>("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectPromo", Interaction.DealsSelectPromo, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsSelectVoucher>("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectVoucher", Interaction.DealsSelectVoucher, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsSwipe>("com.ralnenix.appkit.tracking.event.Interaction.DealsSwipe", Interaction.DealsSwipe, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsUnlockScratch>("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockScratch", Interaction.DealsUnlockScratch, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsUnlockShake>("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockShake", Interaction.DealsUnlockShake, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DealsUnlockTap>("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockTap", Interaction.DealsUnlockTap, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.DeleteInboxMessage>("com.ralnenix.appkit.tracking.event.Interaction.DeleteInboxMessage", Interaction.DeleteInboxMessage, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.HomeBottomNavigationEntry>("com.ralnenix.appkit.tracking.event.Interaction.HomeBottomNavigationEntry", Interaction.HomeBottomNavigationEntry, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.HomeLogin>("com.ralnenix.appkit.tracking.event.Interaction.HomeLogin", Interaction.HomeLogin, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.OpenInboxHome>("com.ralnenix.appkit.tracking.event.Interaction.OpenInboxHome", Interaction.OpenInboxHome, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.OpenInboxMessage>("com.ralnenix.appkit.tracking.event.Interaction.OpenInboxMessage", Interaction.OpenInboxMessage, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.OpenSearchBar>("com.ralnenix.appkit.tracking.event.Interaction.OpenSearchBar", Interaction.OpenSearchBar, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.OpenSearchIcon>("com.ralnenix.appkit.tracking.event.Interaction.OpenSearchIcon", Interaction.OpenSearchIcon, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLCloseInbox>("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseInbox", Interaction.PPLCloseInbox, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLCloseOnboarding>("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseOnboarding", Interaction.PPLCloseOnboarding, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLCloseOrderConfirmation>("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseOrderConfirmation", Interaction.PPLCloseOrderConfirmation, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLCloseScreenViews>("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseScreenViews", Interaction.PPLCloseScreenViews, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLCloseWebBridge>("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseWebBridge", Interaction.PPLCloseWebBridge, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLConfirmInbox>("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmInbox", Interaction.PPLConfirmInbox, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLConfirmOnboarding>("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmOnboarding", Interaction.PPLConfirmOnboarding, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLConfirmOrderConfirmation>("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmOrderConfirmation", Interaction.PPLConfirmOrderConfirmation, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLConfirmScreenViews>("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmScreenViews", Interaction.PPLConfirmScreenViews, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PPLConfirmWebBridge>("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmWebBridge", Interaction.PPLConfirmWebBridge, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.ProductDetailUseMediaGallery>("com.ralnenix.appkit.tracking.event.Interaction.ProductDetailUseMediaGallery", Interaction.ProductDetailUseMediaGallery, arrayOf<Annotation>()),
                        Interaction.ProductDetailViewDescription.Companion.serializer(),
                        Interaction.ProductDetailViewRecommendation.Companion.serializer(),
                        EnumSerializer<Interaction.ProductDetailViewReviews>("com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewReviews", Interaction.ProductDetailViewReviews, arrayOf<Annotation>()),
                        Interaction.ProductDetailViewVariants.Companion.serializer(),
                        EnumSerializer<Interaction.PushSystemCloseAccount>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseAccount", Interaction.PushSystemCloseAccount, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemCloseInbox>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseInbox", Interaction.PushSystemCloseInbox, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemCloseOnboarding>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseOnboarding", Interaction.PushSystemCloseOnboarding, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemCloseOrderConfirmation>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseOrderConfirmation", Interaction.PushSystemCloseOrderConfirmation, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemCloseScreenViews>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseScreenViews", Interaction.PushSystemCloseScreenViews, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemCloseWebBridge>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseWebBridge", Interaction.PushSystemCloseWebBridge, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemConfirmAccount>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmAccount", Interaction.PushSystemConfirmAccount, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemConfirmInbox>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmInbox", Interaction.PushSystemConfirmInbox, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemConfirmOnboarding>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmOnboarding", Interaction.PushSystemConfirmOnboarding, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemConfirmOrderConfirmation>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmOrderConfirmation", Interaction.PushSystemConfirmOrderConfirmation, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemConfirmScreenViews>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmScreenViews", Interaction.PushSystemConfirmScreenViews, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.PushSystemConfirmWebBridge>("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmWebBridge", Interaction.PushSystemConfirmWebBridge, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.ResetAccountTab>("com.ralnenix.appkit.tracking.event.Interaction.ResetAccountTab", Interaction.ResetAccountTab, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.ResetAssortmentTab>("com.ralnenix.appkit.tracking.event.Interaction.ResetAssortmentTab", Interaction.ResetAssortmentTab, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.ResetCartTab>("com.ralnenix.appkit.tracking.event.Interaction.ResetCartTab", Interaction.ResetCartTab, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.ResetHomeTab>("com.ralnenix.appkit.tracking.event.Interaction.ResetHomeTab", Interaction.ResetHomeTab, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.ResetWishlistTab>("com.ralnenix.appkit.tracking.event.Interaction.ResetWishlistTab", Interaction.ResetWishlistTab, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.SearchCancel>("com.ralnenix.appkit.tracking.event.Interaction.SearchCancel", Interaction.SearchCancel, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.SearchClear>("com.ralnenix.appkit.tracking.event.Interaction.SearchClear", Interaction.SearchClear, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.SearchCustomActionButtonCatalogScanner>("com.ralnenix.appkit.tracking.event.Interaction.SearchCustomActionButtonCatalogScanner", Interaction.SearchCustomActionButtonCatalogScanner, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.SearchDeleteHistory>("com.ralnenix.appkit.tracking.event.Interaction.SearchDeleteHistory", Interaction.SearchDeleteHistory, arrayOf<Annotation>()),
                        Interaction.SearchShortcut.Companion.serializer(),
                        EnumSerializer<Interaction.StoreLocatorSelectStore>("com.ralnenix.appkit.tracking.event.Interaction.StoreLocatorSelectStore", Interaction.StoreLocatorSelectStore, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.WelcomeChangeCountry>("com.ralnenix.appkit.tracking.event.Interaction.WelcomeChangeCountry", Interaction.WelcomeChangeCountry, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.WelcomeLogin>("com.ralnenix.appkit.tracking.event.Interaction.WelcomeLogin", Interaction.WelcomeLogin, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.WelcomeRegister>("com.ralnenix.appkit.tracking.event.Interaction.WelcomeRegister", Interaction.WelcomeRegister, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.WelcomeSkip>("com.ralnenix.appkit.tracking.event.Interaction.WelcomeSkip", Interaction.WelcomeSkip, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.WishlistBottomNavigationEntry>("com.ralnenix.appkit.tracking.event.Interaction.WishlistBottomNavigationEntry", Interaction.WishlistBottomNavigationEntry, arrayOf<Annotation>()),
                        EnumSerializer<Interaction.WishlistLogin>("com.ralnenix.appkit.tracking.event.Interaction.WishlistLogin", Interaction.WishlistLogin, arrayOf<Annotation>())
                    ), arrayOf<Annotation>()
                )
            }
            // Cases 1, 2, 3, 6 and 7 share one pattern. Each builds an EnumSerializer over the
            // model's Config and names it with the model's short name rather than a
            // package-qualified name. Each also attaches a single descriptor annotation.
            1 -> {
                // The JsonClassDiscriminatorImpl argument is passed through unchanged. It is 2
                // here and in cases 2, 3, 6 and 7, while cases 9 and 11 pass 3. A new model case
                // copied from one of these carries that argument along, so it has to be chosen for
                // the model being added.
                return EnumSerializer("ProductGallery", ProductGallery.Config, arrayOf<Annotation>(JsonClassDiscriminatorImpl(2)))
            }
            // Same construction as case 1, built over ProductHeader.Config.
            2 -> {
                // The serial name is the literal "ProductHeader", not derived from the class.
                // Renaming the model class leaves the descriptor name as it is.
                return EnumSerializer("ProductHeader", ProductHeader.Config, arrayOf<Annotation>(JsonClassDiscriminatorImpl(2)))
            }
            // Same construction as case 1, built over ProductInformation.Config.
            3 -> {
                // As in the other model cases, the single annotation array is the only place this
                // serializer gets a descriptor annotation.
                return EnumSerializer("ProductInformation", ProductInformation.Config, arrayOf<Annotation>(JsonClassDiscriminatorImpl(2)))
            }
            // Cases 4, 5 and 8 each return their own serializer for ProductRating.Config.Rounding
            // from identical arguments. Editing one of them leaves the other two unchanged.
            4 -> {
                // values() returns a fresh array of the constants in declaration order. With
                // createSimpleEnumSerializer, each constant's element name is its Kotlin name,
                // which is what JSON writes. Decoding a string that matches no constant fails with
                // a SerializationException, so renaming a constant changes which input is
                // accepted.
                return createSimpleEnumSerializer("com.ralnenix.appkit.nativeui.model.ui.ProductRating.Config.Rounding", ProductRating.Config.Rounding.values())
            }
            // Same arguments as case 4. The returned object is separate from case 4's.
            5 -> {
                // The serial name is the fully qualified Rounding name, unlike the short names
                // used by the Config cases.
                return createSimpleEnumSerializer("com.ralnenix.appkit.nativeui.model.ui.ProductRating.Config.Rounding", ProductRating.Config.Rounding.values())
            }
            // Same construction as case 1, built over ProductTitle.Config with the short name
            // "ProductTitle".
            6 -> {
                // The annotation argument matches cases 1, 2, 3 and 7.
                return EnumSerializer("ProductTitle", ProductTitle.Config, arrayOf<Annotation>(JsonClassDiscriminatorImpl(2)))
            }
            // Same construction as case 1, built over ProductVariant.Config with the short name
            // "ProductVariant".
            7 -> {
                // The annotation argument matches cases 1, 2, 3 and 6.
                return EnumSerializer("ProductVariant", ProductVariant.Config, arrayOf<Annotation>(JsonClassDiscriminatorImpl(2)))
            }
            // A third copy of the Rounding serializer from case 4, constructed independently.
            8 -> {
                // values() is called again here, so this serializer holds its own array of the
                // constants.
                return createSimpleEnumSerializer("com.ralnenix.appkit.nativeui.model.ui.ProductRating.Config.Rounding", ProductRating.Config.Rounding.values())
            }
            // Cases 9 and 11 differ from the product Config cases only in passing 3 to
            // JsonClassDiscriminatorImpl.
            9 -> {
                // Built over ReviewsSortingOptions.Config with the short name
                // "ReviewsSortingOptions".
                return EnumSerializer("ReviewsSortingOptions", ReviewsSortingOptions.Config, arrayOf<Annotation>(JsonClassDiscriminatorImpl(3)))
            }
            // A set of strings. The second constructor argument is passed as given.
            10 -> {
                // Decoding collects into a HashSet, so a string repeated in the input array yields
                // one element. Encoding that set later follows the HashSet's iteration order, not
                // the original input order.
                return HashSetSerializer(StringSerializer, 1)
            }
            // Same pattern as case 9, built over WriteReviewButton.Config with the short name
            // "WriteReviewButton".
            11 -> {
                // Uses 3 as the annotation argument, like case 9.
                return EnumSerializer("WriteReviewButton", WriteReviewButton.Config, arrayOf<Annotation>(JsonClassDiscriminatorImpl(3)))
            }
            // A map from OGTrackingServiceId constants to Boolean flags, decoded into a HashMap.
            12 -> {
                // The key serializer comes from createSimpleEnumSerializer, so in JSON each key is
                // written as the constant's Kotlin name and used as an object property name. A key
                // naming no constant fails decoding with a SerializationException. When a key
                // repeats, the later Boolean replaces the earlier one.
                return HashMapSerializer(createSimpleEnumSerializer("com.ralnenix.appkit.tracking.services.OGTrackingServiceId", OGTrackingServiceId.values()), BooleanSerializer, 1)
            }
            // A map from string keys to CustomParameter values, decoded into a HashMap.
            13 -> {
                // Values use the serializer returned by CustomParameter's companion. Cases 20 and
                // 21 build the same kind of map serializer, each as a separate instance.
                return HashMapSerializer(StringSerializer, CustomParameter.Companion.serializer(), 1)
            }
            // Cases 14 to 19 each return the standalone serializer for one Interaction subclass.
            // Serial names and arguments are identical to that subclass's entry in case 0.
            14 -> {
                // Keeping this string equal to the one in case 0 means the subclass gets the same
                // name whether it is serialized alone or through the sealed serializer. A change
                // in one place has to be repeated in the other.
                return EnumSerializer<Interaction.AccountBottomNavigationEntry>("com.ralnenix.appkit.tracking.event.Interaction.AccountBottomNavigationEntry", Interaction.AccountBottomNavigationEntry, arrayOf<Annotation>())
            }
            // Standalone serializer for AccountCountryChange, matching its case 0 entry.
            15 -> {
                return EnumSerializer<Interaction.AccountCountryChange>("com.ralnenix.appkit.tracking.event.Interaction.AccountCountryChange", Interaction.AccountCountryChange, arrayOf<Annotation>())
            }
            // Standalone serializer for AccountLogin, matching its case 0 entry.
            16 -> {
                return EnumSerializer<Interaction.AccountLogin>("com.ralnenix.appkit.tracking.event.Interaction.AccountLogin", Interaction.AccountLogin, arrayOf<Annotation>())
            }
            // Standalone serializer for AccountLogout, matching its case 0 entry.
            17 -> {
                return EnumSerializer<Interaction.AccountLogout>("com.ralnenix.appkit.tracking.event.Interaction.AccountLogout", Interaction.AccountLogout, arrayOf<Annotation>())
            }
            // Standalone serializer for AccountPushDisable, matching its case 0 entry.
            18 -> {
                return EnumSerializer<Interaction.AccountPushDisable>("com.ralnenix.appkit.tracking.event.Interaction.AccountPushDisable", Interaction.AccountPushDisable, arrayOf<Annotation>())
            }
            // Standalone serializer for AccountPushEnable, matching its case 0 entry.
            19 -> {
                return EnumSerializer<Interaction.AccountPushEnable>("com.ralnenix.appkit.tracking.event.Interaction.AccountPushEnable", Interaction.AccountPushEnable, arrayOf<Annotation>())
            }
            // Same string-to-CustomParameter map serializer as case 13, built as a new instance.
            20 -> {
                return HashMapSerializer(StringSerializer, CustomParameter.Companion.serializer(), 1)
            }
            // Same string-to-CustomParameter map serializer as cases 13 and 20, built as a new
            // instance.
            21 -> {
                return HashMapSerializer(StringSerializer, CustomParameter.Companion.serializer(), 1)
            }
            // Built like the other single-subclass cases: a qualified serial name as a literal,
            // the instance itself and an empty annotation array.
            22 -> {
                return EnumSerializer<Interaction.AddToCart>("com.ralnenix.appkit.tracking.event.Interaction.AddToCart", Interaction.AddToCart, arrayOf<Annotation>())
            }
            // Same construction for AddToWishlist. Its serial name is likewise spelled out in full
            // rather than taken from the class.
            23 -> {
                return EnumSerializer<Interaction.AddToWishlist>("com.ralnenix.appkit.tracking.event.Interaction.AddToWishlist", Interaction.AddToWishlist, arrayOf<Annotation>())
            }
            // Standalone serializer for AssortmentBottomNavigationEntry, with the same serial name
            // as its case 0 entry.
            24 -> {
                return EnumSerializer<Interaction.AssortmentBottomNavigationEntry>("com.ralnenix.appkit.tracking.event.Interaction.AssortmentBottomNavigationEntry", Interaction.AssortmentBottomNavigationEntry, arrayOf<Annotation>())
            }
            // Standalone serializer for AttSystemDialogConfirm, with the same serial name as its
            // case 0 entry.
            25 -> {
                return EnumSerializer<Interaction.AttSystemDialogConfirm>("com.ralnenix.appkit.tracking.event.Interaction.AttSystemDialogConfirm", Interaction.AttSystemDialogConfirm, arrayOf<Annotation>())
            }
            // Standalone serializer for AttSystemDialogDecline, with the same serial name as its
            // case 0 entry.
            26 -> {
                return EnumSerializer<Interaction.AttSystemDialogDecline>("com.ralnenix.appkit.tracking.event.Interaction.AttSystemDialogDecline", Interaction.AttSystemDialogDecline, arrayOf<Annotation>())
            }
            // Standalone serializer for Back, with the same serial name as its case 0 entry.
            27 -> {
                return EnumSerializer<Interaction.Back>("com.ralnenix.appkit.tracking.event.Interaction.Back", Interaction.Back, arrayOf<Annotation>())
            }
            // Standalone serializer for BasketLogin, with the same serial name as its case 0
            // entry.
            28 -> {
                return EnumSerializer<Interaction.BasketLogin>("com.ralnenix.appkit.tracking.event.Interaction.BasketLogin", Interaction.BasketLogin, arrayOf<Annotation>())
            }
            else -> {
                // Reached by any classId not matched above, including negative values and values
                // above 28. An out-of-range selector therefore returns this
                // BraFittingGuideFinishInspiration serializer instead of throwing. A new case
                // needs a number not already used and must be placed before else, or its selector
                // keeps landing here.
                return EnumSerializer<Interaction.BraFittingGuideFinishInspiration>("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishInspiration", Interaction.BraFittingGuideFinishInspiration, arrayOf<Annotation>())
            }
        }
    }
}
