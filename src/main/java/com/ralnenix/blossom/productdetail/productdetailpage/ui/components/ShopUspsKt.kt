/*
 * Renders the product detail page's shop selling points as a single-column list that accessibility
 * services can read as a collection. ShopUsps turns newline-separated localized text into items,
 * pairs each line with the theme icon at the same position, and can splice in a payback-points
 * row. ShopUspsRow then draws each item as an icon followed by text. While the model is loading,
 * the column drops its background and every icon and text gets the skeleton-loading modifier.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.material3.Text
import com.ralnenix.appkit.nativeui.model.ui.ShopUsps
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n

@Composable
fun ShopUsps(
    shopUsps: ShopUsps,
    modifier: Modifier
) {
    // A null paybackPoints means the payback row is left out entirely.
    val paybackPoints = shopUsps.unwrap<ShopUsps.Content>().paybackPoints
    val paybackPointsIndex = shopUsps.config.paybackPointsIndex
    val items = buildList<UspItem> {
        // Each line of the localized string becomes one item, in order; with three lines but only
        // two pdpUsps icons, the third line gets the placeholder icon.
        addAll(
            l10n.resolve("productDetail.shopUsps.usps").lines().mapIndexed { i, it ->
                UspItem(
                    text = it,
                    textColor = Theme.colors.text.onLight,
                    icon = Theme.assets.__24x24.pdpUsps.getOrNull(i)
                        ?: Theme.assets.__24x24.placeholder.onLight
                )
            }
        )

        // Payback points are inserted at the configured position, clamped to the list bounds.
        if (paybackPoints != null) {
            // With three items, an index of 5 clamps to 3 and appends, while -1 clamps to 0 and
            // prepends; inserting moves the later items down by one.
            add(
                index = paybackPointsIndex.coerceIn(0, size),
                element = UspItem(
                    text = l10n.resolve(
                        "productDetail.payBack.title",
                        "%{points}" to paybackPoints.toString()
                    ),
                    textColor = Theme.colors.text.bonusProgramm,
                    icon = Theme.assets.__24x24.payback
                )
            )
        }
    }

    Column(
        modifier = modifier.fillMaxWidth()
            .let {
                // While loading, the modifier is passed through unchanged, so no rounded
                // background is drawn behind the skeletons.
                if (shopUsps.isLoading) {
                    it
                } else {
                    it.background(
                        color = Theme.colors.background.background10,
                        shape = RoundedCornerShape(Theme.dimensions.shape.medium)
                    )
                }
            }
            .padding(vertical = Theme.dimensions.spacing._8)
            .semantics(mergeDescendants = false) {
                // items.size is read after the optional insertion, so the row count includes the
                // payback row and matches the indices given to the rows.
                collectionInfo = CollectionInfo(rowCount = items.size, columnCount = 1)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEachIndexed { index, usp ->
            ShopUspsRow(
                text = usp.text,
                color = usp.textColor,
                icon = usp.icon.getPainter(),
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // rowIndex is the position in the final list, so the payback row reports its
                    // clamped insertion point.
                    collectionItemInfo = CollectionItemInfo(
                        rowIndex = index,
                        rowSpan = 1,
                        columnIndex = 0,
                        columnSpan = 1
                    )
                },
                loading = shopUsps.isLoading
            )
        }
    }
}

@Composable
fun ShopUspsRow(
    text: String,
    color: Color,
    icon: Painter,
    modifier: Modifier,
    loading: Boolean
) {
    val textStyle = Theme.typography.copy.m.regular
    Row(
        modifier = modifier
            .padding(horizontal = Theme.dimensions.spacing._16, vertical = Theme.dimensions.spacing._8),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers announce only the row's text.
        BlossomIcon(
            painter = icon,
            modifier = Modifier.skeletonLoading(isLoading = loading),
            contentDescription = null
        )
        Text(
            text = text,
            style = textStyle,
            modifier = Modifier.skeletonLoading(isLoading = loading),
            color = color
        )
    }
}
