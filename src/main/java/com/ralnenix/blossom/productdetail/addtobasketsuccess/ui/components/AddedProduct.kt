/*
 * Shows the product just added to the basket as one row, with a fixed-size image on the left and a
 * text column on the right holding brand, title, the chosen dimension names and values, and the
 * price. AddedProduct unwraps the model into Content and reads its loading flag once. It then
 * passes both down, so every child shows the same skeletonLoading placeholder while loading.
 * Dimension names and values sit in two parallel columns that walk the same list.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.nativeui.model.ui.AddedProduct
import com.ralnenix.appkit.nativeui.model.ui.AddedProduct.Content
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductPriceRow
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.skeletonLoading
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.productdetail.ui.PdpAsyncImage

@Composable
internal fun AddedProduct(
    addedProduct: AddedProduct,
    modifier: Modifier,
) {
    // Content is read even while loading, so the placeholder state comes from the skeleton
    // modifiers rather than from missing data.
    val data: Content = addedProduct.unwrap()
    val isLoading: Boolean = addedProduct.isLoading
    // Enlarged fonts wrap onto more lines, so the row is aligned to the top instead of centered
    val hasPartialWidthFontSizing = LocalDensity.current.fontScale > 1f

    // mergeDescendants makes accessibility services treat the image and all the texts as one node,
    // so the whole row is announced as a single item.
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (hasPartialWidthFontSizing) Alignment.Top else Alignment.CenterVertically,
    ) {
        // A width of 88dp with a 5:7 aspect ratio gives a height of 88 × 7 / 5 = 123.2dp.
        PdpAsyncImage(
            modifier = Modifier
                .width(88.dp)
                .aspectRatio(ratio = 5f / 7f)
                .skeletonLoading(isLoading = isLoading),
            url = data.image.url,
        )
        ProductData(
            content = data,
            isLoading = isLoading,
        )
    }
}

@Composable
private fun RowScope.ProductData(
    content: Content,
    isLoading: Boolean,
) {
    // weight(1f) gives this column all the width left after the 88dp image, so its text wraps or
    // ellipsizes inside that space instead of widening the row.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .padding(start = Theme.dimensions.spacing._16),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The brand line is drawn only when brandName is non-null; when it is null, the title
        // becomes the first line.
        content.brandName?.let { brandName ->
            Text(
                modifier = Modifier.skeletonLoading(isLoading = isLoading),
                text = brandName,
                overflow = TextOverflow.Ellipsis,
                style = Theme.typography.copy.m.regular,
                color = Theme.colors.text.onLight,
                maxLines = 1,
            )
        }

        // The title has no maxLines limit, so it wraps onto as many lines as it needs.
        Text(
            modifier = Modifier.skeletonLoading(isLoading = isLoading),
            text = content.title,
            overflow = TextOverflow.Ellipsis,
            style = Theme.typography.title.m,
            color = Theme.colors.text.onLight,
        )

        // The name column's width is set by its widest label, and the end padding on each label
        // keeps it 8dp away from the value column.
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // Both columns iterate the same list in the same order, so the nth label belongs
                // to the nth value. An empty list leaves both columns empty but keeps the 8dp
                // vertical padding.
                content.selectedDimensionValues.forEach { dimensionValue ->
                    Text(
                        modifier = Modifier
                            .skeletonLoading(isLoading = isLoading)
                            .padding(end = 8.dp),
                        text = "${dimensionValue.dimensionName}:",
                        overflow = TextOverflow.Ellipsis,
                        style = Theme.typography.copy.m.regular,
                        color = Theme.colors.text.onLight,
                        maxLines = 1,
                    )
                }
            }

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                content.selectedDimensionValues.forEach { dimensionValue ->
                    Text(
                        modifier = Modifier.skeletonLoading(isLoading = isLoading),
                        text = dimensionValue.value,
                        overflow = TextOverflow.Ellipsis,
                        style = Theme.typography.title.s.copy(fontWeight = FontWeight.Bold),
                        color = Theme.colors.text.onLight,
                        maxLines = 1,
                    )
                }
            }
        }

        // The price row takes the same loading flag, so it shows the skeleton together with the
        // texts above it.
        ProductPriceRow(
            price = content.price,
            modifier = Modifier.skeletonLoading(isLoading = isLoading),
        )
    }
}
