/*
 * Packs up to four arguments and a variant number into a Compose content lambda, so one class can
 * stand in for nineteen different composable calls. A constructor stores its arguments in the
 * untyped slots first to fourth and fixes the variant, either from its own parameter or as 8, 10
 * or 14 in the dedicated constructors. When Compose invokes the lambda with a composer, invoke
 * picks a branch by variant, casts the slots back to the types that composable expects and calls
 * it with the composer and a flag value from updateChangedFlags of a per-branch constant. The
 * slots are read-only after construction, so every invocation repeats the same call with the same
 * arguments.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import app.secrets.SecretsKt

import com.google.common.base.Strings
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldBanner
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.ui.components.AssortmentListKt
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductPriceKt
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductDetailKt
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductDetailScreenKt
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.SortingSheetKt
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.search.ui.components.SearchSuggestionsKt
import com.ralnenix.blossom.search.ui.components.ShortcutKt
import com.ralnenix.blossom.settings.ui.SettingsContract
import com.ralnenix.blossom.settings.ui.SettingsScreenKt
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarKt
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.inbox.ui.compose.ButtonData
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.ogkit.tenantselection.TenantSelectionUiKt
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.LayoutDefinition
import com.ralnenix.ogkit.ui.loading.LoadingState
import com.urbanairship.job.RateLimiter

import io.ktor.network.util.UtilsKt
import io.ktor.util.NIOKt

import kotlin.enums.EnumEntries
import kotlin.math.MathKt
import kotlin.text.CharsKt

import kotlinx.coroutines.flow.SharedFlow

/**
 * Composable content lambda shared by several screens; [variant] selects which composable is
 * invoked with the captured arguments.
 */
class InboxMessageComposableLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke; 0 to 17 each name one composable, and any other value,
     * negative ones included, reaches the PopupContainer branch.
     */
    @JvmField
    val variant: Int

    /**
     * first to fourth hold the captured arguments as Any?, and only the casts in invoke check
     * their types. A constructor call must put each argument in the slot that the branch for its
     * variant reads, or invoke throws ClassCastException. Generic casts such as List<*> or
     * Function1<*, *> check only the outer type.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(modifier: Modifier, shortcut: Shortcut, onClick: Function0<*>, text: String, changed: Int) {
        // Fixed to the Shortcut branch: text goes to second and shortcut to third, which is
        // exactly where branch 8 reads them.
        variant = 8
        first = modifier
        third = shortcut
        fourth = onClick
        second = text
    }

    /**
     * Generic form: each argument goes to the slot of the same position, and the caller chooses
     * the variant.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, changed: Int, variant: Int) {
        this.variant = variant
        first = arg1
        second = arg2
        third = arg3
        fourth = arg4
    }

    /**
     * Like the generic form, except that the third argument, typed as a callback, is stored in
     * fourth and the fourth argument in third. A branch that reads fourth as Function0 therefore
     * gets this callback.
     */
    constructor(arg1: Any?, arg2: Any?, callback: Function0<*>, arg3: Any?, changed: Int, variant: Int) {
        this.variant = variant
        first = arg1
        second = arg2
        fourth = callback
        third = arg3
    }

    /**
     * The second argument, a callback, lands in fourth, the third argument in second, and the
     * fourth, typed as Function, in third.
     */
    constructor(arg1: Any?, callback: Function0<*>, arg2: Any?, function: Function<*>, changed: Int, variant: Int) {
        this.variant = variant
        first = arg1
        fourth = callback
        second = arg2
        third = function
    }

    /**
     * Fixes variant 14 and stores text in first and title in second. Branch 14 passes second
     * before first, so InfoContent receives title, then text.
     */
    constructor(title: String, text: String, buttonData: ButtonData, content: Function3<*, *, *, *>, changed: Int) {
        variant = 14
        second = title
        first = text
        third = buttonData
        fourth = content
    }

    /**
     * Fixes variant 10 with the same title and text arrangement as the InfoContent constructor.
     * checked may be null and reaches Entry as Boolean?.
     */
    constructor(title: String, text: String, onClick: Function0<*>, checked: Boolean?, changed: Int) {
        variant = 10
        second = title
        first = text
        fourth = onClick
        third = checked
    }

    /**
     * Called by Compose with the active composer. Each call's flags come from a fixed constant run
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> UtilsKt.InboxMessageAppBar(
                first as CatalogScope,
                second as String,
                third as LoadingState<*>,
                fourth as Function0<*>,
                composer,
                AnchoredGroupPath.updateChangedFlags(9),
            )

            1 -> AssortmentListKt.AssortmentList(
                first as List<*>,
                second as Tab,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            2 -> CharsKt.DynamicYieldBanner(
                first as DynamicYieldBanner,
                second as Function1<*, *>,
                third as Function1<*, *>,
                fourth as Modifier,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // fourth, the callback, is passed before third, the Modifier, so the slot order
            // differs from the parameter order here.
            3 -> ProductPriceKt.ProductPriceColumn(
                first as ProductPrice,
                second as String,
                fourth as Function0<*>,
                third as Modifier,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            4 -> ProductDetailKt.ProductRecommendations(
                first as ProductRecommendations,
                second as Function1<*, *>,
                third as Function2<*, *, *>,
                fourth as Function0<*>,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            5 -> ProductDetailScreenKt.ProductDetailScreen(
                first as CatalogScope,
                second as ProductDetailContract.State,
                third as Function1<*, *>,
                fourth as SharedFlow<*>,
                composer,
                AnchoredGroupPath.updateChangedFlags(9),
            )

            // second must hold enum entries, and the options come before the callback. Again
            // fourth, a Function0, precedes third, a Function1.
            6 -> SortingSheetKt.SortingSheet(
                first as ReviewsSortingOptions.SortingOption,
                second as EnumEntries<*>,
                fourth as Function0<*>,
                third as Function1<*, *>,
                composer,
                AnchoredGroupPath.updateChangedFlags(385),
            )

            // SearchSuggestions takes the flags and composer first, then fourth as Modifier,
            // second as String, first as List and third as Function1.
            7 -> SearchSuggestionsKt.SearchSuggestions(
                AnchoredGroupPath.updateChangedFlags(1),
                composer,
                fourth as Modifier,
                second as String,
                first as List<*>,
                third as Function1<*, *>,
            )

            // Reads the slots as the variant 8 constructor filled them: Modifier, Shortcut, click
            // callback, text.
            8 -> ShortcutKt.Shortcut(
                first as Modifier,
                third as Shortcut,
                fourth as Function0<*>,
                second as String,
                composer,
                AnchoredGroupPath.updateChangedFlags(3073),
            )

            9 -> SettingsScreenKt.SettingsScreenContent(
                first as CatalogScope,
                second as SnackbarHostState,
                third as SettingsContract.State.Success,
                fourth as Function1<*, *>,
                composer,
                AnchoredGroupPath.updateChangedFlags(57),
            )

            // Title comes from second and text from first, matching the variant 10 constructor.
            10 -> SettingsScreenKt.Entry(
                second as String,
                first as String,
                fourth as Function0<*>,
                third as Boolean?,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // The cast to Modifier.Companion succeeds only if the slot holds the bare Modifier
            // object, not a modifier chain.
            11 -> NavigationBarKt.NavigationBar(
                first as CatalogScope,
                second as Modifier.Companion,
                third as List<*>,
                fourth as Function1<*, *>,
                composer,
                AnchoredGroupPath.updateChangedFlags(9),
            )

            // NavigationContent is called on the activity stored in first. second is likewise
            // limited to the bare Modifier object.
            12 -> (first as BottomNavigationActivity).NavigationContent(
                second as Modifier.Companion,
                third as RateLimiter,
                fourth as Map<*, *>,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // Both callbacks are Function0, and fourth goes before third. Swapping the slots at
            // construction would not fail a cast but would exchange the two callbacks.
            13 -> ExceptionsKt.CheckoutContent(
                first as CatalogScope,
                second as CheckoutWebFragmentViewModel,
                fourth as Function0<*>,
                third as Function0<*>,
                composer,
                AnchoredGroupPath.updateChangedFlags(9),
            )

            // Passes title before text, as arranged by the variant 14 constructor.
            14 -> Strings.InfoContent(
                second as String,
                first as String,
                third as ButtonData,
                fourth as Function3<*, *, *, *>,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // fourth must be a BiasAlignment exactly, so any other Alignment implementation fails
            // the cast.
            15 -> NIOKt.OGKitOnboardingBackground(
                first as Modifier,
                second as List<*>,
                third as ContentScale,
                fourth as BiasAlignment,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // The same tenant list call as the default branch of InboxMessageScaffoldSlot, but
            // here the flags come from updateChangedFlags(1).
            16 -> TenantSelectionUiKt.TenantSelectionUi(
                first as List<*>,
                second as Function1<*, *>,
                third as Modifier,
                fourth as Disclaimer,
                composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // Passes fourth before second and third. Every variant outside 0 to 17 falls to the
            // next branch, which calls PopupContainer and requires third to be a
            // ComposableLambdaImpl.
            17 -> TenantSelectionUiKt.TenantSelection(
                first as CatalogScope,
                fourth as Function0<*>,
                second as String,
                third as Function1<*, *>,
                composer,
                AnchoredGroupPath.updateChangedFlags(9),
            )

            else -> SecretsKt.PopupContainer(
                first as LayoutDefinition.OptimalContentMeasurement,
                fourth as Function0<*>,
                second as Modifier,
                third as ComposableLambdaImpl,
                composer,
                AnchoredGroupPath.updateChangedFlags(3073),
            )
        }
    }
}
