/*
 * Two composables draw the wishlist heart toggle, one large and one small. Each picks the filled
 * or outline 24x24 icon from isWishlisted and passes onClick straight through. Each also adds
 * merged button semantics whose description names the action a tap would take. The caller owns the
 * wishlisted state; these functions only reflect it and report taps.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.ralnenix.blossom.ui.components.controls.button.BlossomIconButtonL
import com.ralnenix.blossom.ui.components.controls.button.BlossomIconButtonS
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

/**
 * The large variant; enabled defaults to true and is passed to the button, so callers can grey it
 * out while a wishlist change is pending.
 */
@Composable
fun WishlistIcon(
    isWishlisted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    val l10n = getL10n()

    BlossomIconButtonL(
        painter =
            if (isWishlisted) Theme.assets.__24x24.wishlistFilled.getPainter() else Theme.assets.__24x24.wishlist.getPainter(),
        onClick = onClick,
        modifier =
            modifier.semantics(mergeDescendants = true) {
                // mergeDescendants folds the icon's own semantics into this node, so a screen
                // reader announces a single button with the description set here.
                role = Role.Button
                contentDescription =
                    if (isWishlisted) {
                        // The description names the action rather than the state: a wishlisted
                        // item reads as "remove", any other as "add".
                        l10n.resolve("productDetail.accessibility.removeFromWishlist")
                    } else {
                        l10n.resolve("productDetail.accessibility.addToWishlist")
                    }
            },
        enabled = enabled,
    )
}

@Composable
fun WishlistIconSmall(
    isWishlisted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val l10n = getL10n()

    // This is the compact variant. It offers no enabled flag, so it is always clickable; the
    // description comes from the semantics below.
    BlossomIconButtonS(
        painter =
            if (isWishlisted) Theme.assets.__24x24.wishlistFilled.getPainter() else Theme.assets.__24x24.wishlist.getPainter(),
        onClick = onClick,
        contentDescription = null,
        modifier =
            modifier.semantics(mergeDescendants = true) {
                role = Role.Button
                contentDescription =
                    if (isWishlisted) {
                        l10n.resolve("productDetail.accessibility.removeFromWishlist")
                    } else {
                        l10n.resolve("productDetail.accessibility.addToWishlist")
                    }
            },
    )
}
