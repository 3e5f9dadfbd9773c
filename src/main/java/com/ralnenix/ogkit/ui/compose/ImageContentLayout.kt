package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays out the two children of [image]: the first (an illustration) on top, the second (texts and
 * buttons) [gap] below it, both at most [maxWidth] wide. The illustration gets the height the
 * second child leaves; when that is less than the second child needs, only the second child is
 * shown, centred vertically (see [ImageContentPlacement]).
 */
@Composable
fun ImageContentLayout(
    modifier: Modifier = Modifier,
    maxWidth: Dp = 600.dp,
    gap: Dp = 24.dp,
    image: @Composable () -> Unit,
) {
    Layout(content = image, modifier = modifier) { measurables, constraints ->
        val width = if (maxWidth == Dp.Infinity || !constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            minOf(constraints.maxWidth, maxWidth.roundToPx())
        }
        val gapPx = gap.roundToPx()
        val childConstraints = Constraints(maxWidth = width)
        val content = measurables.getOrNull(1)?.measure(childConstraints)
        val contentHeight = content?.height ?: 0
        val imageMaxHeight = if (constraints.hasBoundedHeight) {
            (constraints.maxHeight - contentHeight - gapPx).coerceAtLeast(0)
        } else {
            contentHeight + gapPx
        }
        val imagePlaceable = measurables.first().measure(childConstraints.copy(maxHeight = imageMaxHeight))
        val height = if (constraints.hasBoundedHeight) {
            constraints.maxHeight
        } else {
            imagePlaceable.height + gapPx + contentHeight
        }
        layout(width.coerceAtLeast(constraints.minWidth), height) {
            if (content == null) {
                imagePlaceable.placeRelative(0, 0)
            } else {
                ImageContentPlacement(
                    placeable = content,
                    gap = gapPx,
                    slotHeight = imagePlaceable.height,
                    otherPlaceable = imagePlaceable,
                    constraints = Constraints(maxWidth = width, maxHeight = height),
                ).invoke(this)
            }
        }
    }
}
