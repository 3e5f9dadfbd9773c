/*
 * Packages a call to one of eighteen functions that take a Composer, chosen by classId, as a
 * function value over a Composer and an Int. Five constructors fill the same five untyped slots
 * plus a changed word. Two of them fix classId at 10 or 11, and the other three take it as a
 * parameter. The constructors differ mainly in which slot receives the scope, modifier or text, so
 * each matches the slot order that particular branches of invoke read. invoke derives one flag
 * value, casts the slots back to the target's parameter types and forwards them with the composer.
 */
package coil3.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.util.FileSystemsKt
import com.ralnenix.appkit.nativeui.model.ui.ContinueShoppingButton
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ShowBasketButton
import com.ralnenix.blossom.airship.inbox.components.InboxInfoScreenKt
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.screens.BraFitRecommendationScreenKt
import com.ralnenix.blossom.deals.ui.screens.deal.LegalModalSheetKt
import com.ralnenix.blossom.deals.ui.screens.game.GameScaffoldKt
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens.AddToBasketSuccessKt
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductDimensionsKt
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.VariantSelectionSheetKt
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.VariantSelectionState
import com.ralnenix.blossom.search.ui.components.SearchBarKt
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarItemKt
import com.ralnenix.blossom.web.dialog.WebDialogScreenKt
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.inbox.ui.InboxMessageState
import com.ralnenix.ogkit.inbox.ui.compose.ButtonData
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.urbanairship.messagecenter.Message
import io.ktor.util.AttributesJvmKt
import kotlin.math.MathKt

class AsyncImageKtExternalSyntheticLambda1 : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke. Values 0 through 16 each name one target, and any other value,
     * including a negative one, runs LayeredErrorHandling.
     */
    val classId: Int
    /**
     * The slot names carry no fixed meaning. Depending on the branch, second holds a painter, a
     * scope, a function or a state object, and first often holds the modifier or the scope.
     */
    val second: Any?
    val first: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val changed: Int

    /**
     * Builds the SearchBar call of branch 11: the scope goes to second and the modifier to first,
     * which is the order in which that branch reads them.
     */
    constructor(
        scope: CatalogScope?,
        modifier: Modifier?,
        function: Function0<*>?,
        action: AppBarAction?,
        impl: ComposableLambdaImpl?,
        changed: Int,
    ) {
        // Because classId is fixed here, this constructor cannot select any other branch.
        this.classId = 11
        this.second = scope
        this.first = modifier
        this.third = function
        this.fourth = action
        this.fifth = impl
        this.changed = changed
    }

    /**
     * Shape used by branches 2 and 12. The scope lands in second, the modifier in first and the
     * trailing function in fifth, which are the slots those branches read as scope, modifier and
     * last callback.
     */
    constructor(
        scope: CatalogScope?,
        third: Any?,
        fourth: Any?,
        function: Function<*>?,
        modifier: Modifier?,
        changed: Int,
        classId: Int,
    ) {
        this.classId = classId
        this.second = scope
        this.third = third
        this.fourth = fourth
        this.fifth = function
        this.first = modifier
        this.changed = changed
    }

    /**
     * Shape used by branches 1 and 3. The scope goes to first and the text to third, and both
     * branches read third as a String ahead of second.
     */
    constructor(
        scope: CatalogScope?,
        text: String?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        classId: Int,
    ) {
        this.classId = classId
        this.first = scope
        this.third = text
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * Positional shape: each parameter fills the slot of the same name. This suits branches such
     * as 0, 4 to 9 and 13 to 16, which read the slots in order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        classId: Int,
    ) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * Builds the VoucherDimensionContent call of branch 10. That branch reads third as the text,
     * second as the first callback, fourth as the dimension, fifth as the second callback and
     * first as the modifier.
     */
    constructor(
        text: String?,
        function: Function1<*, *>?,
        dimension: ProductDimensions.VoucherDimension?,
        secondFunction: Function1<*, *>?,
        modifier: Modifier?,
        changed: Int,
    ) {
        this.classId = 10
        this.third = text
        this.second = function
        this.fourth = dimension
        this.fifth = secondFunction
        this.first = modifier
        this.changed = changed
    }

    override fun invoke(composer: Composer, invocationFlags: Int) {
        // Computed once before the switch, so every branch receives the same value. Using changed
        // or 1 sets bit 0; for example, changed = 6 becomes 7 before updateChangedFlags.
        val updatedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        when (classId) {
            // Each cast is nullable, so a null slot is forwarded as null. A slot holding a value
            // of another type throws ClassCastException when invoke runs.
            0 -> AsyncImageKt.Content(first as Modifier?, second as AsyncImagePainter?, third as String?, fourth as Alignment?, fifth as ContentScale?, composer, updatedFlags)
            1 -> InboxInfoScreenKt.InboxInfoContent(first as CatalogScope?, third as String?, second as String?, fourth as ButtonData?, fifth as Function3<*, *, *, *>?, composer, updatedFlags)
            2 -> BraFitRecommendationScreenKt.BraFitRecommendationScreen(second as CatalogScope?, third as BraFittingGuideContract.State.Step.Recommendation?, fourth as Function0<*>?, fifth as Function1<*, *>?, first as Modifier?, composer, updatedFlags)
            3 -> LegalModalSheetKt.LegalModalSheet(first as CatalogScope?, third as String?, second as Function0<*>?, fourth as Function1<*, *>?, fifth as String?, composer, updatedFlags)
            4 -> GameScaffoldKt.GameScaffold(first as Function3<*, *, *, *>?, second as Function3<*, *, *, *>?, third as ComposableLambdaImpl?, fourth as Function3<*, *, *, *>?, fifth as Function3<*, *, *, *>?, composer, updatedFlags)
            // Branches 5 and 6 cast fifth to Modifier.Companion rather than Modifier, so only that
            // object, or null, passes the cast.
            5 -> AddToBasketSuccessKt.ShowBasketButton(first as CatalogScope?, second as ShowBasketButton?, third as Function1<*, *>?, fourth as Function0<*>?, fifth as Modifier.Companion?, composer, updatedFlags)
            6 -> AddToBasketSuccessKt.ContinueShoppingButton(first as CatalogScope?, second as ContinueShoppingButton?, third as Function1<*, *>?, fourth as Function0<*>?, fifth as Modifier.Companion?, composer, updatedFlags)
            7 -> ProductDimensionsKt.NestedDimensions(first as ProductDimensions.NestedDimensions?, second as VariantSelectionState?, third as Function1<*, *>?, fourth as Function0<*>?, fifth as ProductDimensions?, composer, updatedFlags)
            8 -> ProductDimensionsKt.VoucherDimension(first as ProductDimensions.VoucherDimension?, second as VariantSelectionState?, third as Function1<*, *>?, fourth as Function0<*>?, fifth as ProductDimensions?, composer, updatedFlags)
            9 -> ProductDimensionsKt.FlatDimension(first as ProductDimensions.FlatDimension?, second as VariantSelectionState?, third as Function1<*, *>?, fourth as Function0<*>?, fifth as ProductDimensions?, composer, updatedFlags)
            10 -> VariantSelectionSheetKt.VoucherDimensionContent(third as String?, second as Function1<*, *>?, fourth as ProductDimensions.VoucherDimension?, fifth as Function1<*, *>?, first as Modifier?, composer, updatedFlags)
            11 -> SearchBarKt.SearchBar(second as CatalogScope?, first as Modifier?, third as Function0<*>?, fourth as AppBarAction?, fifth as ComposableLambdaImpl?, composer, updatedFlags)
            12 -> FileSystemsKt.SearchCustomAction(second as CatalogScope?, third as LabelSource?, fourth as AssetDefinition?, fifth as Function0<*>?, first as Modifier?, composer, updatedFlags)
            // Like branches 5 and 6, this branch casts to Modifier.Companion, here from second. It
            // also expects a RowScope in third.
            13 -> NavigationBarItemKt.NavigationBarItem(first as CatalogScope?, second as Modifier.Companion?, third as RowScope?, fourth as BottomNavigationViewEntry?, fifth as Function1<*, *>?, composer, updatedFlags)
            14 -> WebDialogScreenKt.WebDialogScreenContent(first as CatalogScope?, second as WebDialogViewModel?, third as String?, fourth as String?, fifth as Function0<*>?, composer, updatedFlags)
            // Branches 15 and 16 share the same callback and padding slots and differ only in what
            // first holds: an InboxMessageState or a Message.
            15 -> AttributesJvmKt.AirshipMessage(first as InboxMessageState?, second as Function0<*>?, third as Function0<*>?, fourth as Function1<*, *>?, fifth as PaddingValues?, composer, updatedFlags)
            16 -> AttributesJvmKt.WebViewMessageView(first as Message?, second as Function0<*>?, third as Function0<*>?, fourth as Function1<*, *>?, fifth as PaddingValues?, composer, updatedFlags)
            else -> MathKt.LayeredErrorHandling(first as CatalogScope?, second as Either<*, *>?, third as Function1<*, *>?, fourth as ComposableLambdaImpl?, fifth as ComposableLambdaImpl?, composer, updatedFlags)
        }
    }
}
