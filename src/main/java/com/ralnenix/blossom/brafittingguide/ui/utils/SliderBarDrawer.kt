/*
 * Draws a bar over a node's content, as a function handed to a content-drawing modifier. The
 * content is drawn first, so the bar always lies above it. The bar's height and width are
 * converted to pixels on each draw.
 */
package com.ralnenix.blossom.brafittingguide.ui.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

internal class SliderBarDrawer(
    private val barHeight: Dp,
    private val barWidth: Dp,
    private val classId: Int,
    private val color: Color
) : (ContentDrawScope) -> Unit {

    /**
     * Centring example: a 48 px tall node with a 16 px bar gives y = (48 - 16) / 2 = 16. A bar
     * taller than the node gets a negative y and overhangs equally above and below.
     */
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()

        // Draws a vertically centered bar at the right (0) or left (else) end
        when (classId) {
            0 -> drawRect(
                color = color,
                topLeft = Offset(
                    x = size.width - barWidth.toPx(),
                    y = (size.height - barHeight.toPx()) / 2
                ),
                size = Size(barWidth.toPx(), barHeight.toPx())
            )
            else -> drawRect(
                color = color,
                topLeft = Offset(
                    x = 0f,
                    y = (size.height - barHeight.toPx()) / 2
                ),
                size = Size(barWidth.toPx(), barHeight.toPx())
            )
        }
    }
}
