/*
 * Because it implements (DrawScope) -> Unit, an instance can be passed wherever a draw lambda is
 * expected. All geometry is fixed when it is constructed.
 */
package com.ralnenix.ogkit.gallery.elements

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.abs
import kotlin.math.pow

// Draws one outlined dot per page and a filled dot that follows the current scroll position.
internal class GalleryPageIndicatorCanvas(
    private val count: Int,
    private val selectedRadius: Float,
    private val position: Float,
    private val dotRadius: Float,
    private val gap: Float,
    private val index: Int,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // Dot i is centered at i * (2 * dotRadius + gap) + dotRadius. With dotRadius 4 and gap 6,
        // the centers fall at 4, 18 and 32.
        for (i in 0..<count) {
            scope.drawCircle(
                color = Color.Black,
                radius = dotRadius,
                center = Offset(x = i * (2 * dotRadius + gap) + dotRadius, y = dotRadius),
                style = Stroke(width = strokeWidth)
            )
        }
        // The radius factor (0.8 + (|position| - 0.5)^2) / 1.05 is 1 at position 0 or 1 and about
        // 0.76 at 0.5, so the dot shrinks mid-swipe. Its center is clamped to the first and last
        // dots.
        scope.drawCircle(
            color = Color.Black,
            radius = (selectedRadius * ((0.8f + (abs(position) - 0.5f).pow(2)) / 1.05f)),
            center = Offset(
                x = (index + position).coerceIn(0f, count.toFloat() - 1f) * (2 * dotRadius + gap) + dotRadius,
                y = dotRadius
            )
        )
    }
}
