/*
 * Renders the product detail screen as a composable lambda on CatalogScope, driven entirely by a
 * ProductDetailScreenSpec. One-shot effects from spec.effects are collected, and a ResetA11yFocus
 * effect is turned into a short-lived focus flag that is handed to the app bar. The wishlist
 * button visibility that ProductDetail reports is kept in saveable state and forwarded to the app
 * bar as well. The scaffold content switches on spec.state between the loading, detail and error
 * screens.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.loading.LoadingScreen
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.scaffold.OGKitScaffoldWithPaddings

/**
 * Kept in an object so the lambda value is created once and the same instance is reused by every
 * caller.
 */
internal object ProductDetailScreenSingletons {
    internal val lambda: @Composable CatalogScope.(ProductDetailScreenSpec) -> Unit = { spec: ProductDetailScreenSpec ->
        LifecycleResumeEffect(Unit) {
            // The block runs on each resume, and the returned result's runPauseOrOnDisposeEffect
            // runs on the next pause or when this leaves composition.
            ProductDetailScreenPauseOrDisposeResult(this)
        }
        val productTitleHasFocus = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            // Keyed on Unit, so collection starts once on entering composition and is cancelled on
            // leaving. It is not restarted if spec.effects later refers to a different flow.
            spec.effects.collect { effect ->
                when (effect) {
                    ProductDetailContract.Effect.ResetA11yFocus -> {
                        // Flipping the flag to true recomposes the app bar with
                        // productTitleHasFocus = true.
                        productTitleHasFocus.value = true
                    }
                }
            }
        }
        // Reset the focus request once it has been consumed
        LaunchedEffect(productTitleHasFocus.value) {
            // The flag is reset right after it turns true, so the next ResetA11yFocus is again a
            // false-to-true change. Without the reset, a second true write would equal the current
            // value and trigger no new focus request.
            if (productTitleHasFocus.value) {
                productTitleHasFocus.value = false
            }
        }
        var wishlistButtonVisibleInPDP by rememberSaveable { mutableStateOf(false) }

        OGKitScaffoldWithPaddings(
            topBar = {
                AppBar(
                    spec = spec,
                    wishlistButtonVisibleInPDP = wishlistButtonVisibleInPDP,
                    productTitleHasFocus = productTitleHasFocus.value,
                )
            },
            content = {
                when (spec.state) {
                    // Shows a LoadingScreen, with no event wiring, until the state moves on.
                    ProductDetailContract.State.Loading -> {
                        LoadingScreen()
                    }

                    is ProductDetailContract.State.ProductDetailScreen ->
                        ProductDetail(
                            screen = (spec.state as ProductDetailContract.State.ProductDetailScreen).screen,
                            useVariantSelectionSheet = !(spec.state as ProductDetailContract.State.ProductDetailScreen).mayAddToBasketDirectly,
                            onEvent = spec.onEvent,
                            onWishlistButtonVisibilityChange = {
                                wishlistButtonVisibleInPDP = it
                            },
                        )

                    is ProductDetailContract.State.Error -> {
                        // Retry asks for an immediate reload, with shouldDelayLoading = false.
                        ErrorScreen(
                            errorType = (spec.state as ProductDetailContract.State.Error).type,
                            onRetryClick = {
                                spec.onEvent(ProductDetailContract.Event.Retry(shouldDelayLoading = false))
                            },
                        )
                    }
                }
            },
        )
    }
}
