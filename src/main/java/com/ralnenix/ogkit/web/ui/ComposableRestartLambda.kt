/*
 * Replays one of nine composable calls from five stored arguments when invoked with a composer, in
 * the same way as the six-slot CatalogComposableRestartLambda in this package. kind picks the
 * branch. Constructors either keep the arguments in slot order or move the callbacks and a
 * modifier into other slots, and the chosen branch must read the slots in the layout its
 * constructor wrote. The constructors accept a changed value, but no field holds it. Instead, each
 * branch passes a fixed literal to AnchoredGroupPath.updateChangedFlags: 9 for most kinds, 1 for
 * kinds 1 and 7, and 49 for kind 4.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.permissions.PermissionState
import com.google.maps.android.compose.CameraPositionState
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.assortment.ui.components.TabContainerEntry
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductDetailFooter
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.VariantSelectionState
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract
import com.ralnenix.blossom.storefinder.ui.overview.Overview
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitAppBarAction
import com.ralnenix.ogkit.web.webview.OGKitWebView
import io.ktor.http.URLUtilsKt
import io.ktor.util.TextKt
import org.slf4j.MDC

/**
 * Restart lambda that re-invokes one of several composables with its captured arguments;
 * [kind] selects which composable is called.
 */
class ComposableRestartLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 7 each select one composable, and any other value falls to AppUpdateScreen.
     */
    val kind: Int
    /**
     * first is not always a scope: kind 1 reads it as an image entry, kind 4 as product dimensions
     * and kind 7 as a painter.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val third: Any?

    constructor(scope: CatalogScope, painter: Painter, text: String, onClick: Function0<*>, modifier: Modifier, changed: Int) {
        // Fixes kind 6, whose branch reads the text from fourth, the click handler from fifth and
        // the modifier from third, the slots assigned here.
        this.kind = 6
        this.first = scope
        this.second = painter
        this.fourth = text
        this.fifth = onClick
        this.third = modifier
    }

    /**
     * Positional layout, used by branches that read first to fifth in order, such as 0, 5, 7 and
     * the else branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Swaps the two callbacks so the Function1 lands in fifth and the other function in fourth.
     * Branches 1 and 3 read that layout; kind 1 expects the other function to be a Function0,
     * while kind 3 expects a Function1.
     */
    constructor(first: Any?, second: Any?, third: Any?, function: Function1<*, *>, otherFunction: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fifth = function
        this.fourth = otherFunction
    }

    /**
     * Places the modifier in third and the callbacks in fifth then fourth, the layout read by kind
     * 2, AddToBasketButtonFullWidth, and kind 4, ProductDimensions; both cast third to Modifier.
     */
    constructor(first: Any?, second: Any?, function: Function1<*, *>, otherFunction: Function1<*, *>, modifier: Modifier, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fifth = function
        this.fourth = otherFunction
        this.third = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The incoming changed argument is ignored; every branch returns Unit after calling its
        // composable with the composer cast to Composer.
        when (this.kind) {
            0 -> {
                WebViewScreen(this.first as CatalogScope, this.second as WebFragmentViewModel, this.third as Modifier, this.fourth as OGKitWebView, this.fifth as Function1<Any?, Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            1 -> {
                TabContainerEntry(this.first as UIAssortmentEntry.Image, this.second as List<Nothing>, this.third as Tab, this.fifth as Function1<Any?, Unit>, this.fourth as Function0<Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                TextKt.AddToBasketButtonFullWidth(this.first as CatalogScope, this.second as AddToBasketButton, this.fifth as Function1<Any?, Unit>, this.fourth as Function1<Any?, Unit>, this.third as Modifier, composer as Composer, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            3 -> {
                ProductDetailFooter(this.first as CatalogScope, this.second as ProductPrice, this.third as AddToBasketButton, this.fifth as Function1<Any?, Unit>, this.fourth as Function1<Any?, Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            4 -> {
                com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductDimensions(this.first as ProductDimensions, this.second as VariantSelectionState, this.fifth as Function1<Any?, Unit>, this.fourth as Function1<Any?, Unit>, this.third as Modifier, composer as Composer, AnchoredGroupPath.updateChangedFlags(49))
                return Unit
            }
            5 -> {
                Overview(this.first as CatalogScope, this.second as StoreFinderContract.State, this.third as PermissionState, this.fourth as CameraPositionState, this.fifth as Function1<Any?, Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            6 -> {
                MDC.OnboardingLocaleIndicator(this.first as CatalogScope, this.second as Painter, this.fourth as String, this.fifth as Function0<Unit>, this.third as Modifier, composer as Composer, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            7 -> {
                OGKitAppBarAction(this.first as Painter, this.second as String, this.third as Function0<Unit>, this.fourth as String, this.fifth as String, composer as Composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            else -> {
                URLUtilsKt.AppUpdateScreen(this.first as CatalogScope, this.second as String, this.third as String, this.fourth as String, this.fifth as Function0<Unit>, composer as Composer, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
        }
    }
}
