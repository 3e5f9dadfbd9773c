/*
 * Holds three captured arguments, one callback and an int so that a composable can be called again
 * with the same inputs when Compose restarts its group. There are five secondary constructors.
 * They map their parameters onto first, second, third and callback, some of them in a different
 * order, and three of them fix classId. invoke picks a branch by classId, casts the fields back
 * and reorders them to match the callee's parameter list. A constructor and its branch must
 * therefore agree on which field holds which argument.
 */
package com.ralnenix.ogkit.ui.resilience

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

import com.google.maps.android.compose.CameraPositionState
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.WriteReviewButton
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.screens.BraCategoryScreen
import com.ralnenix.blossom.deals.ui.screens.deal.DealImage
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens.AddToBasketSuccess
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.CategorizedDimensionContent
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ChipsFlowRow
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.ProductReviewsFooter
import com.ralnenix.blossom.push.pushoptinbanner.components.PushOptInBannerContent
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.search.ui.components.CategorySuggestion
import com.ralnenix.blossom.search.ui.components.KeywordSuggestion
import com.ralnenix.blossom.search.ui.components.SuggestionsList
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.detail.UI
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderPager
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreFinderSearchSuggestions
import com.ralnenix.blossom.storefinder.ui.overview.components.ZoomControls
import com.ralnenix.blossom.web.dialog.WebDialogScreen
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialog
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import coil3.decode.MessagesOverviewScreen
import coil3.util.PushOptInScreen

import kotlin.TopAppBarNavigationIcon

/**
 * Re-invokes a composable with its captured arguments when its restart group recomposes;
 * [classId] selects which composable is called.
 */
class RecomposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val callback: Function<*>,
    private val changed: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes classId 8; query goes to second and suggestions to third, matching the Modifier,
     * String, List order that branch 8 reads.
     */
    constructor(
        modifier: Modifier,
        suggestions: List<*>,
        onClick: Function1<*, *>,
        query: String,
        changed: Int
    ) : this(modifier, query, suggestions, onClick, changed, 8)

    /**
     * Stores item, text, query and onClick, and leaves classId to the caller; branches 9 and 10
     * both read this layout and pass item, onClick, text, query.
     */
    constructor(
        item: SearchItem,
        onClick: Function1<*, *>,
        text: String,
        query: String,
        changed: Int,
        classId: Int
    ) : this(item, text, query, onClick, changed, classId)

    /**
     * Fixes classId 15 and stores url in second and viewModel in third; branch 15 swaps them back
     * to scope, viewModel, url, onDismiss.
     */
    constructor(
        scope: CatalogScope,
        viewModel: WebDialogViewModel,
        url: String,
        onDismiss: Function0<*>,
        changed: Int
    ) : this(scope, url, viewModel, onDismiss, changed, 15)

    /**
     * General form for a one-argument callback taken in third position: the callback goes to the
     * callback field and the fourth argument goes to third.
     */
    constructor(
        first: Any?,
        second: Any?,
        callback: Function1<*, *>,
        third: Any?,
        changed: Int,
        classId: Int
    ) : this(first, second, third, callback as Function<*>, changed, classId)

    // The last parameter is accepted but not used.
    constructor(
        items: List<*>,
        onClick: Function1<*, *>,
        modifier: Modifier,
        style: TextStyle,
        changed: Int,
        unused: Int
    ) : this(items, modifier, style, onClick as Function<*>, changed, 5)

    /**
     * Every branch except 5 passes the stored changed mask with bit 0 set through
     * updateChangedFlags, so the re-run is treated as forced; a field whose runtime class does not
     * match its branch's cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // classId values 0 to 18 have named branches; any other value, including negatives, goes
        // to TopAppBarNavigationIcon.
        when (classId) {
            0 -> {
                // With a stored changed of 146 (0x92), updateChangedFlags receives 147, since only
                // bit 0 is added.
                val updatedFlags = updateChangedFlags(changed or 1)
                // Re-runs ErrorUI with the same argument order that ErrorContentLambda uses:
                // scope, error code, error type, reload callback.
                ErrorUI(
                    first as CatalogScope,
                    second as String,
                    third as ErrorType,
                    callback as (Boolean) -> Unit,
                    composer,
                    updatedFlags
                )
            }

            1 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Here callback is passed before third, so third holds the Modifier that comes
                // last in the call.
                BraCategoryScreen(
                    first as CatalogScope,
                    second as BraFittingGuideContract.State.Step.Category,
                    callback as (Any?) -> Unit,
                    third as Modifier,
                    composer,
                    updatedFlags
                )
            }

            2 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // The callback is cast to a three-argument function and passed last, after the
                // modifier and two strings.
                DealImage(
                    first as Modifier,
                    second as String,
                    third as String,
                    callback as (Any?, Any?, Any?) -> Unit,
                    composer,
                    updatedFlags
                )
            }

            3 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Both callback and third hold functions: callback takes one argument and third
                // takes none, and they are passed in that order.
                AddToBasketSuccess(
                    first as CatalogScope,
                    second as AddToBasketSuccessScreen,
                    callback as (Any?) -> Unit,
                    third as () -> Unit,
                    composer,
                    updatedFlags
                )
            }

            4 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // third must be the Modifier.Companion object itself; any modifier chain stored
                // there fails this cast.
                CategorizedDimensionContent(
                    first as ProductDimensions.NestedDimensions,
                    second as ProductDimensions.ProductDimension.VariantLink,
                    callback as (Any?) -> Unit,
                    third as Modifier.Companion,
                    composer,
                    updatedFlags
                )
            }

            5 -> {
                // The captured int is a regular argument here, not the changed mask.
                val updatedFlags = updateChangedFlags(1)
                // Arguments are restored to items, onClick, modifier, style, followed by the
                // captured int and then the mask that has only bit 0 set.
                ChipsFlowRow(
                    first as List<*>,
                    callback as (Any?) -> Unit,
                    second as Modifier,
                    third as TextStyle,
                    changed,
                    composer,
                    updatedFlags
                )
            }

            6 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // As in branch 1, the callback is passed ahead of the Modifier held in third.
                ProductReviewsFooter(
                    first as CatalogScope,
                    second as WriteReviewButton,
                    callback as (Any?) -> Unit,
                    third as Modifier,
                    composer,
                    updatedFlags
                )
            }

            7 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Both callbacks take no arguments, and third is passed before callback.
                PushOptInBannerContent(
                    first as CatalogScope,
                    second as Modifier,
                    third as () -> Unit,
                    callback as () -> Unit,
                    composer,
                    updatedFlags
                )
            }

            8 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // SuggestionsList takes the mask and the composer first, then modifier, query,
                // suggestions and onClick.
                SuggestionsList(
                    updatedFlags,
                    composer,
                    first as Modifier,
                    second as String,
                    third as List<*>,
                    callback as (Any?) -> Unit
                )
            }

            9 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Branches 9 and 10 differ only in the callee and in the SearchItem subtype that
                // first must have.
                CategorySuggestion(
                    first as SearchItem.Category,
                    callback as (Any?) -> Unit,
                    second as String,
                    third as String,
                    composer,
                    updatedFlags
                )
            }

            10 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // first must be a SearchItem.Keyword here; a Category item stored under classId 10
                // fails the cast.
                KeywordSuggestion(
                    first as SearchItem.Keyword,
                    callback as (Any?) -> Unit,
                    second as String,
                    third as String,
                    composer,
                    updatedFlags
                )
            }

            11 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // As in branch 7, third is passed before callback, and both are no-argument
                // functions.
                UI(
                    first as CatalogScope,
                    second as StoresModel.Entry,
                    third as () -> Unit,
                    callback as () -> Unit,
                    composer,
                    updatedFlags
                )
            }

            12 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Passes the success state, the camera position state, the one-argument callback
                // and then the focus requester.
                StoreFinderPager(
                    first as StoreFinderContract.State.Success,
                    second as CameraPositionState,
                    callback as (Any?) -> Unit,
                    third as FocusRequester,
                    composer,
                    updatedFlags
                )
            }

            13 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Uses the same layout as branch 12 but with a Modifier in second; callback again
                // comes before the focus requester held in third.
                ZoomControls(
                    first as CameraPositionState,
                    second as Modifier,
                    callback as (Any?) -> Unit,
                    third as FocusRequester,
                    composer,
                    updatedFlags
                )
            }

            14 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // first must be an ArrayList, not just any List, for this cast to succeed.
                StoreFinderSearchSuggestions(
                    first as ArrayList<*>,
                    second as SearchBarState,
                    callback as (Any?) -> Unit,
                    third as FocusRequester,
                    composer,
                    updatedFlags
                )
            }

            15 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Reads third before second to undo the swap made by the WebDialogViewModel
                // constructor.
                WebDialogScreen(
                    first as CatalogScope,
                    third as WebDialogViewModel,
                    second as String,
                    callback as () -> Unit,
                    composer,
                    updatedFlags
                )
            }

            16 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // second may be any List and third any PaddingValues.
                MessagesOverviewScreen(
                    first as CatalogScope,
                    second as List<*>,
                    callback as (Any?) -> Unit,
                    third as PaddingValues,
                    composer,
                    updatedFlags
                )
            }

            17 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Unlike branch 16, second must be the concrete PaddingValuesImpl class.
                PushOptInScreen(
                    first as CatalogScope,
                    second as PaddingValuesImpl,
                    third as PushOptInNavArgs.Type,
                    callback as () -> Unit,
                    composer,
                    updatedFlags
                )
            }

            18 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // The one-argument callback is passed before the no-argument function held in
                // third.
                TenantSelectionDialog(
                    first as CatalogScope,
                    second as List<*>,
                    callback as (Any?) -> Unit,
                    third as () -> Unit,
                    composer,
                    updatedFlags
                )
            }

            else -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // second must be the Modifier.Companion object, as in branch 4.
                TopAppBarNavigationIcon(
                    first as CatalogScope,
                    second as Modifier.Companion,
                    third as Painter,
                    callback as () -> Unit,
                    composer,
                    updatedFlags
                )
            }
        }
    }
}
