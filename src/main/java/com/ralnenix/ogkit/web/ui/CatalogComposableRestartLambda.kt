/*
 * Holds the arguments of one composable call and replays that call when invoked with a composer,
 * acting as a two-argument function. A constructor picks the composable by setting kind and
 * spreads the arguments over six untyped slots. invoke switches on kind, casts each slot back to
 * the type that composable takes, and calls it with the composer. Several constructors move
 * arguments into different slots, so a constructor and the kind it sets, or is given, must agree
 * on which slot holds which argument, or a cast in invoke fails. invoke ignores its second
 * argument and always returns Unit.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil3.util.FileSystemsKt
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.screens.FitScreen
import com.ralnenix.blossom.brafittingguide.ui.screens.SizeSelectionScreen
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.Buttons
import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.blossom.ui.components.elements.ImageWithDescription
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarAction
import com.ralnenix.ogkit.web.webview.OGKitWebView
import io.ktor.util.TextKt
import kotlin.text.UStringsKt

/**
 * Restart lambda for six-argument composables; [kind] selects which composable is called
 * and [changedFlags] carries the caller's changed flags.
 */
class CatalogComposableRestartLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: values 0 to 7 each name one composable, and any other value
     * falls to TopAppBarAction.
     */
    val kind: Int
    /**
     * The slots are untyped and what they hold depends on kind; first is the CatalogScope for
     * every kind except 1, where it holds the collection.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val changedFlags: Int

    /**
     * Fixes kind 6, ImageWithDescription; the modifier goes to third and the image data to second,
     * which is the order branch 6 reads them back in.
     */
    constructor(scope: CatalogScope, modifier: Modifier, imageData: ImageData, description: Description, text: String, onClick: Function0<*>, changed: Int) {
        this.kind = 6
        this.first = scope
        this.third = modifier
        this.second = imageData
        this.fourth = description
        this.fifth = text
        this.sixth = onClick
        this.changedFlags = changed
    }

    /**
     * Fixes kind 4; the first callback goes to sixth and the second to fourth, matching the order
     * in which branch 4 passes them to AddToBasketButton.
     */
    constructor(scope: CatalogScope, button: AddToBasketButton, function: Function1<*, *>, otherFunction: Function1<*, *>, modifier: Modifier, price: ProductPrice, changed: Int) {
        this.kind = 4
        this.first = scope
        this.second = button
        this.sixth = function
        this.fourth = otherFunction
        this.third = modifier
        this.fifth = price
        this.changedFlags = changed
    }

    /**
     * Used with kind 2 or 3. Both branches read the step from second, the first callback from
     * sixth and the modifier from third. Branch 2 casts fourth to a Function0 and fifth to a
     * Function1, while branch 3 does the reverse, so the callbacks must be passed in the order the
     * chosen kind expects.
     */
    constructor(scope: CatalogScope, step: BraFittingGuideContract.State.Step, function: Function1<*, *>, secondFunction: Function<*>, thirdFunction: Function<*>, modifier: Modifier, changed: Int, kind: Int) {
        this.kind = kind
        this.first = scope
        this.second = step
        this.sixth = function
        this.fourth = secondFunction
        this.fifth = thirdFunction
        this.third = modifier
        this.changedFlags = changed
    }

    /**
     * Stores the arguments in slot order unchanged, for branches such as 0 and the else branch
     * that read second to sixth positionally; the caller supplies kind.
     */
    constructor(scope: CatalogScope, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = scope
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changedFlags = changed
    }

    /**
     * Puts the Function1 in sixth and the other function in fifth, the layout read by branch 5,
     * Buttons, and branch 7, PushOptInScreen. For example, with kind 7 the Function0 handed in as
     * otherFunction lands in fifth and is passed just before the composer.
     */
    constructor(scope: CatalogScope, second: Any?, third: Any?, fourth: Any?, function: Function1<*, *>, otherFunction: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        this.first = scope
        this.second = second
        this.third = third
        this.fourth = fourth
        this.sixth = function
        this.fifth = otherFunction
        this.changedFlags = changed
    }

    /**
     * Fixes kind 1, the only layout whose first slot is not a scope; the first callback is stored
     * in sixth and the content lambda in fifth, which branch 1 reads back in that order.
     */
    constructor(collection: Collection<*>, function: Function1<*, *>, secondFunction: Function1<*, *>, thirdFunction: Function1<*, *>, fourthFunction: Function1<*, *>, content: Function3<*, *, *, *>, changed: Int) {
        this.kind = 1
        this.first = collection
        this.sixth = function
        this.second = secondFunction
        this.third = thirdFunction
        this.fourth = fourthFunction
        this.fifth = content
        this.changedFlags = changed
    }

    /**
     * Every slot is cast only inside the chosen branch, so a null or mistyped slot throws here
     * rather than in the constructor; the composer argument is cast to Composer the same way.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Each branch passes changedFlags or 1, which sets the lowest bit: stored flags of 6
        // become 7 and 7 stays 7. The result goes through AnchoredGroupPath.updateChangedFlags
        // before it reaches the composable.
        when (this.kind) {
            0 -> {
                WebView(this.first as CatalogScope, this.second as WebFragmentViewModel, this.third as Modifier, this.fourth as TopAppBarScrollBehavior, this.fifth as OGKitWebView, this.sixth as Function1<Any?, Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
            1 -> {
                UStringsKt.`Clustering$1`(this.first as Collection<Nothing>, this.sixth as Function1<Any?, Unit>, this.second as Function1<Any?, Unit>, this.third as Function1<Any?, Unit>, this.fourth as Function1<Any?, Unit>, this.fifth as Function3<Any?, Any?, Any?, Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
            2 -> {
                FitScreen(this.first as CatalogScope, this.second as BraFittingGuideContract.State.Step, this.sixth as Function1<Any?, Unit>, this.fourth as Function0<Unit>, this.fifth as Function1<Any?, Unit>, this.third as Modifier, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
            3 -> {
                SizeSelectionScreen(this.first as CatalogScope, this.second as BraFittingGuideContract.State.Step.SizeSelection, this.sixth as Function1<Any?, Unit>, this.fourth as Function1<Any?, Unit>, this.fifth as Function0<Unit>, this.third as Modifier, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
            4 -> {
                TextKt.AddToBasketButton(this.first as CatalogScope, this.second as AddToBasketButton, this.sixth as Function1<Any?, Unit>, this.fourth as Function1<Any?, Unit>, this.third as Modifier, this.fifth as ProductPrice, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
            5 -> {
                Buttons(this.first as CatalogScope, this.second as ProductDimensions.ProductDimension.VariantLink, this.third as ProductDimensions.Content, this.fourth as Function2<Any?, Any?, Unit>, this.sixth as Function1<Any?, Unit>, this.fifth as Function1<Any?, Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
            6 -> {
                ImageWithDescription(this.first as CatalogScope, this.third as Modifier, this.second as ImageData, this.fourth as Description, this.fifth as String, this.sixth as Function0<Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
            7 -> {
                FileSystemsKt.PushOptInScreen(this.first as CatalogScope, this.second as PaddingValuesImpl, this.third as PushOptInNavArgs.Type, this.fourth as PushOptInContract.State, this.sixth as Function1<Any?, Unit>, this.fifth as Function0<Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
            else -> {
                TopAppBarAction(this.first as CatalogScope, this.second as Painter, this.third as String, this.fourth as Function0<Unit>, this.fifth as String, this.sixth as String, composer as Composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
                return Unit
            }
        }
    }
}
