/*
 * Settles the current page's image once a gesture ends. It clears the consumer's accumulated
 * horizontal offset and zoom change, then pulls the scale back into the range from firstLevel to
 * lastLevel.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EndTransformAction(
    private val consumer: TransformableGestureConsumer,
    private val scope: CoroutineScope,
    private val containerSize: Size
) {
    suspend operator fun invoke() {
        with(consumer) {
            // reset the accumulated gesture state
            extraHorizontalOffset = Offset.Zero
            totalZoomChange = 0f

            // Snap scale to nearest level on overshoot
            // Snap offset within limits
            val autoScaler = consumer.pagerZoomState

            // A scale already inside the range is left as it is.
            when {
                autoScaler.scale.value < autoScaler.firstLevel -> {
                    autoScaler.scale.animateTo(autoScaler.firstLevel)
                }

                autoScaler.scale.value > autoScaler.lastLevel -> {
                    // Zooming down and scrolling to the clamped offset are launched as separate
                    // coroutines, so they run together.
                    scope.launch { zoomTo(zoomLevel = pagerZoomState.lastLevel) }
                    val maxScroll = TransformableGestureConsumer.computeMaxScroll(autoScaler.lastLevel, containerSize)
                    // The limits come from lastLevel, not the current overshooting scale, so the
                    // offset fits once the zoom settles.
                    val (limitedOffset, _) = applyLimits(maxScroll.first, maxScroll.second, autoScaler.offset.value)
                    scope.launch { horizontalScrollTo(limitedOffset) }
                }
            }
        }
    }
}
