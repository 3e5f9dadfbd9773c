/*
 * Draws the product detail app bar from the screen state, and hands the whole screen to the
 * catalog through a spec. AppBar shows an empty header while loading or on error. For a loaded
 * screen, it passes the first header component to the header composable, along with callbacks that
 * turn share and wishlist taps into contract events sent through onEvent. ProductDetailScreen
 * bundles its state, event sink and effects into a ProductDetailScreenSpec and calls retrieve with
 * it.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.EmptyProductHeader
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductHeader
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import kotlinx.coroutines.flow.SharedFlow

@Composable
internal fun CatalogScope.AppBar(
    spec: ProductDetailScreenSpec,
    wishlistButtonVisibleInPDP: Boolean,
    productTitleHasFocus: Boolean,
) {
    when (val state = spec.state) {
        ProductDetailContract.State.Loading -> {
            EmptyProductHeader()
        }

        is ProductDetailContract.State.ProductDetailScreen -> {
            val onEvent = spec.onEvent
            // The is-check refers to the model type, not to the header composable of the same
            // name; if no component is a header, null is passed on.
            val header = state.screen.components.firstOrNull { it is ProductHeader } as? ProductHeader
            // Keyed on onEvent, so the same lambda survives recomposition until the event sink
            // itself changes; the wishlist callback below follows the same rule.
            val onShareClick = remember(onEvent) {
                { sharingData: ProductHeader.SharingData -> onEvent(ProductDetailContract.Event.ProductShare(sharingData)) }
            }
            val onWishlistClick = remember(onEvent) {
                { content: ProductHeader.Content, isOnWishlist: Boolean ->
                    onEvent(ProductDetailContract.Event.WishlistIconClick(content.productIdForWishlisting, isOnWishlist))
                }
            }
            // The header's wishlist action shows only while the page's own wishlist button is not
            // visible.
            ProductHeader(
                productHeaderComponent = header,
                onProductSharing = onShareClick,
                onWishlistButtonClick = onWishlistClick,
                isVisible = wishlistButtonVisibleInPDP.not(),
                resetFocusToTitle = productTitleHasFocus,
            )
        }

        is ProductDetailContract.State.Error -> {
            EmptyProductHeader()
        }
    }
}

@Composable
internal fun CatalogScope.ProductDetailScreen(
    state: ProductDetailContract.State,
    onEvent: (ProductDetailContract.Event) -> Unit,
    effects: SharedFlow<ProductDetailContract.Effect>,
) {
    retrieve(
        spec = ProductDetailScreenSpec(
            state = state,
            onEvent = onEvent,
            effects = effects,
        ),
    )
}
