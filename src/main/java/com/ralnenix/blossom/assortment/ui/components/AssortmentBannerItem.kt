/*
 * Draws a banner entry in a lazy grid as an ImageEntry with item semantics and a keyboard focus
 * border, then stacks a tinted Box over it inside the same Box. The overlay comes second, so it is
 * drawn above the image.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import ua.caldarel.lazygrid.LazyGridItemScope

@Composable
internal fun LazyGridItemScope.AssortmentBannerItem(
    isFirstItem: Boolean,
    index: Int,
    uiAssortmentEntry: UIAssortmentEntry.Image.Banner,
    onClick: () -> Unit,
) = Box {
    // Semantics give the item row index, row span 1, column 0 and column span 1. The overlay below
    // uses the same listItemPadding so it covers the same padded area. matchParentSize sizes the
    // overlay to the Box after the image has been measured, without changing the Box's size.
    ImageEntry(
        uiAssortmentEntry.title,
        Modifier
            .listItemPadding(isFirstItem)
            .semantics { collectionItemInfo = CollectionItemInfo(index, 1, 0, 1) }
            .keyboardFocusBorderInner(),
        uiAssortmentEntry.subtitle,
        uiAssortmentEntry.imageUrl,
        false,
        onClick,
    )
    // overlay on top of the banner image
    Box(Modifier.listItemPadding(isFirstItem).matchParentSize().background(Theme.colors.overlay.solid10, RectangleShape))
}
