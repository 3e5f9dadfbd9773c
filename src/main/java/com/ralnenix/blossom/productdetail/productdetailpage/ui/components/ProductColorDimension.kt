/*
 * Renders a product's color choice as a label with the current color name above a horizontally
 * scrolling row of color tiles. ProductColorDimension unwraps the dimension into its content,
 * passes the color name to ColorName and each color link to ColorTile, and hands the link's
 * product id to the caller's callback when a tile is tapped. One loading flag puts the skeleton on
 * the label and on every tile. Each tile draws its own selection border and out-of-stock overlay
 * from the link's state.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.ui.ProductColor
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension
import com.ralnenix.blossom.productdetail.ui.PdpAsyncImage
import com.ralnenix.blossom.productdetail.ui.format
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.blossom.ui.theme.l10n

@Composable
fun ColorName(
    colorComponent: ProductColor,
    modifier: Modifier,
) {
    // The cast throws a ClassCastException if the unwrapped value is not ProductColor.Content, so
    // callers must pass a color that unwraps to content.
    ColorName((colorComponent.unwrap() as ProductColor.Content).colorName, modifier)
}

@Composable
fun ColorName(
    colorName: String,
    modifier: Modifier,
) {
    // The localized color title is the label and the color name is the value.
    SingleVariantValue(l10n.resolve("productDetail.color.title"), colorName, modifier)
}

@Composable
fun ColorTile(
    colorLink: ProductColorDimension.ColorLink,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Only the two out-of-stock states dim the tile; every other state, IN_STOCK included, leaves
    // the image as it is.
    val isUnavailable =
        colorLink.availability.state == Availability.State.TEMPORARILY_OUT_OF_STOCK ||
            colorLink.availability.state == Availability.State.PERMANENTLY_OUT_OF_STOCK
    // A link without a preview gives a null url, and that null is passed to PdpAsyncImage as it
    // is.
    val url =
        when (val preview = colorLink.preview) {
            is ProductColorDimension.ColorLink.Preview.Thumbnail -> preview.url
            null -> null
        }

    // The tile is clipped to the rounded shape before the border and the click, so both the border
    // and the click area follow the rounded corners. Merging descendants gives the tile a single
    // accessibility node that carries the caller's semantics.
    Box(
        modifier =
            modifier
                .keyboardFocusBorder()
                .size(width = 44.dp, height = 60.dp)
                .clip(RoundedCornerShape(Theme.dimensions.shape.small))
                .border(
                    width = 2.dp,
                    color =
                        if (colorLink.isSelected) {
                            Theme.colors.primary.primary100
                        } else {
                            // Unselected tiles still draw a 2 dp border, so the tile keeps the
                            // same size and the image does not shift when the selection changes.
                            Theme.colors.background.background10
                        },
                    shape = RoundedCornerShape(Theme.dimensions.shape.small),
                )
                .clickable(onClick = onClick)
                .semantics(mergeDescendants = true) {},
    ) {
        // The 40x56 dp image centered in the 44x60 dp tile leaves (44-40)/2 = 2 dp on each side,
        // which is exactly the width of the outer border.
        var imageModifier = Modifier.align(Alignment.Center).size(width = 40.dp, height = 56.dp)
        if (colorLink.isSelected) {
            // inner ring separating the selection border from the image
            imageModifier =
                imageModifier.border(
                    width = 2.dp,
                    color = Theme.colors.background.background0,
                    shape = RoundedCornerShape(Theme.dimensions.shape.extra.small),
                )
        }
        if (isUnavailable) {
            val overlayColor = Theme.colors.background.background0.copy(alpha = 0.6f)
            val lineColor = Theme.colors.background.background60
            // dim the image and strike it through diagonally
            imageModifier =
                imageModifier.drawWithContent {
                    // The image is drawn first, so the translucent rectangle and the line land on
                    // top of it.
                    drawContent()
                    drawRect(overlayColor)
                    // The stroke runs from the bottom-left corner to the top-right corner; on the
                    // 40x56 dp image that is from (0, 56 dp) to (40 dp, 0).
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, size.height),
                        end = Offset(size.width, 0f),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
        }
        PdpAsyncImage(
            url = url,
            modifier = imageModifier.testTag("productColor"),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun ProductColorDimension(
    dimension: ProductColorDimension<*>,
    onColorSelection: (productId: String) -> Unit,
    modifier: Modifier,
) {
    // The same cast rule applies here: a dimension that does not unwrap to Content throws.
    val data = dimension.unwrap() as ProductColorDimension.Content

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        horizontalAlignment = Alignment.Start,
    ) {
        ColorName(
            data.colorName,
            Modifier
                .padding(horizontal = horizontalScreenPadding)
                .skeletonLoading(dimension.isLoading),
        )
        // The translation lookup is held in a local so that the semantics lambdas below can use
        // it.
        val l10n: OGL10n = com.ralnenix.blossom.ui.theme.l10n
        LazyRow(
            modifier =
                Modifier.fillMaxWidth().semantics {
                    // The row as a whole announces the title and the selected color name, while
                    // each tile announces its own details.
                    contentDescription = "${l10n.resolve("productDetail.color.title")}: ${data.colorName}"
                },
            contentPadding = PaddingValues(horizontal = horizontalScreenPadding),
            horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        ) {
            // index is zero-based and is announced one-based below.
            itemsIndexed(data.colors) { index, color ->
                val availabilityText = color.availability.format().text
                ColorTile(
                    color,
                    { onColorSelection(color.productId) },
                    Modifier
                        .skeletonLoading(dimension.isLoading)
                        .semantics {
                            selected = color.isSelected
                            // For example, the third of five colors sends "3" for
                            // numberOfCurrentColor and "5" for numberOfColors.
                            contentDescription =
                                l10n.resolve(
                                    "productDetail.colors.accessibility",
                                    "%{name}" to color.colorName,
                                    "%{numberOfCurrentColor}" to (index + 1).toString(),
                                    "%{numberOfColors}" to data.colors.size.toString(),
                                    // availability is only announced when the color is not in stock
                                    "%{availabilityInfo}" to
                                        if (color.availability.state != Availability.State.IN_STOCK) {
                                            availabilityText
                                        } else {
                                            ""
                                        },
                                )
                        },
                )
            }
        }
    }
}
