/*
 * Draws the product detail page's top app bar from a header component. When the component unwraps
 * to content, the bar shows the brand and title in one merged accessibility node, plus a wishlist
 * action and, if sharing data exists, a sharing action. When there is no content, an empty-titled
 * bar is drawn instead. Each callback passed to the bar is wrapped in a keyed remember, so the
 * same lambda instance is reused across recompositions until its inputs change.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.toComposableAnimatedAction
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.appbar.createSharingAppBarAction
import com.ralnenix.blossom.ui.appbar.createWishlistAppBarAction
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.blossom.ui.theme.nonSp
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle

/**
 * Fallback bar with an empty-string title and no actions, drawn when there is no header content.
 */
@Composable
fun CatalogScope.EmptyProductHeader() {
    TopAppBar(title = TopAppBarTitle.Text(""))
}

@Composable
fun CatalogScope.ProductHeader(
    productHeaderComponent: ProductHeader?,
    onProductSharing: (ProductHeader.SharingData) -> Unit,
    onWishlistButtonClick: (ProductHeader.Content, Boolean) -> Unit,
    isVisible: Boolean,
    resetFocusToTitle: Boolean,
) {
    // Both a null component and a null result of unwrap lead to EmptyProductHeader in the else
    // branch.
    val productHeader: ProductHeader.Content? = productHeaderComponent?.unwrap()
    if (productHeader != null) {
        // The sharing action is only offered when sharing data is present
        val sharingAction = productHeader.sharingData?.let { sharingData ->
            createSharingAppBarAction(
                getL10n(),
                LabelSource.String(getL10n().resolve("productDetail.share.button.accessibility")),
                remember(onProductSharing, sharingData) { { onProductSharing(sharingData) } },
            ).toComposableAction()
        }

        val isWishlisted = productHeader.isWishlisted
        // The label names what a tap will do, so a product that is already wishlisted gets the
        // "remove" text.
        val actionAccessibilityText = if (isWishlisted) {
            getL10n().resolve("productDetail.accessibility.removeFromWishlist")
        } else {
            getL10n().resolve("productDetail.accessibility.addToWishlist")
        }
        // Because the lambda is keyed on productHeader, new content rebuilds it, and the click
        // reports the wishlist state of the header currently shown.
        val onWishlistClick = remember(onWishlistButtonClick, productHeader) {
            { onWishlistButtonClick(productHeader, productHeader.isWishlisted) }
        }
        // isVisible is passed on to the animated wrapper, so the wishlist action's animation
        // follows the caller's visibility flag.
        val wishlistAction = createWishlistAppBarAction(isWishlisted, actionAccessibilityText, onWishlistClick)
            .toComposableAnimatedAction(isVisible)

        TopAppBar(
            title = TopAppBarTitle.TitleComposable {
                // Keyed on resetFocusToTitle, so the semantics block is rebuilt only when that
                // flag changes; while it is true the merged title node is marked as focused.
                val titleSemantics: SemanticsPropertyReceiver.() -> Unit = remember(resetFocusToTitle) {
                    { focused = resetFocusToTitle }
                }
                // mergeDescendants makes the brand and title read as a single node, and the
                // skeleton state comes from the original component, not the unwrapped content.
                Column(
                    modifier = Modifier
                        .semantics(mergeDescendants = true, properties = titleSemantics)
                        .skeletonLoading(productHeaderComponent.isLoading),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val brandName = productHeader.brandName
                    // The brand line is left out when it is null, while the title below is always
                    // shown; both are cut to one line with an ellipsis.
                    if (brandName != null) {
                        Text(
                            text = brandName,
                            modifier = Modifier.testTag("productBrand"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Theme.typography.copy.m.regular.nonSp,
                        )
                    }
                    Text(
                        text = productHeader.title,
                        modifier = Modifier.testTag("productTitle"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Theme.typography.title.m.nonSp,
                    )
                }
            },
            // The actions are catalog-scoped; each is drawn in this header's scope.
            actions = listOfNotNull(wishlistAction, sharingAction).map { action -> @Composable { action() } },
        )
    } else {
        EmptyProductHeader()
    }
}
