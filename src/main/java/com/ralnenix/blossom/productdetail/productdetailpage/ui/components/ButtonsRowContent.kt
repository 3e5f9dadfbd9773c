/*
 * Draws a single left-aligned row holding a wishlist toggle inside a thin circular border,
 * followed by a spacer of the horizontal screen padding. The click handler passes the product
 * dimensions and their current wishlist flag back to the callback, so the caller decides the new
 * state.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.ui.theme.Theme

private class ButtonsRowContent(
    private val dimensions: ProductDimensions.Content,
    private val onWishlistClick: (ProductDimensions.Content, Boolean) -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon's filled or empty look comes from this flag, read once per composition from
            // the dimensions passed in.
            val isWishlisted = dimensions.isWishlisted
            // Keyed on both the callback and the dimensions, so a new lambda is only built when
            // either changes. The lambda reads isWishlisted again when it is invoked, not when it
            // is created.
            val onClick = remember(onWishlistClick, dimensions) {
                { onWishlistClick(dimensions, dimensions.isWishlisted) }
            }
            // Arguments are positional. Keep their order in step with WishlistIcon's parameter
            // list.
            WishlistIcon(
                isWishlisted,
                onClick,
                Modifier.border(width = 1.dp, color = Theme.colors.primary.primary100, shape = CircleShape),
                false,
            )
            // The trailing spacer keeps the icon from sitting flush against the row's right edge.
            Spacer(Modifier.width(horizontalScreenPadding))
        }
    }
}
