package com.ralnenix.ogkit.gallery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Class to consume double tap gestures, pinch zoom and pan events and apply transformations
 * to our PagerZoomState.
 */
class TransformableGestureConsumer(internal val pagerZoomState: PagerZoomState) {

    internal var totalZoomChange = 0f
    internal var extraHorizontalOffset = Offset.Zero

    /**
     * Consumes all transform data and applies it to the zoom state.
     * Pan is applied first, then the pinch zoom is applied around the centroid so that the
     * point under the fingers keeps its position on screen.
     */
    suspend fun onTransform(area: Size, centerPoint: Offset, pan: Offset, zoom: Float): Offset {
        var consumed: Offset
        // Outside the over/under zoom range, nothing is applied and no pan is reported as
        // consumed.
        if(pagerZoomState.scale.value > pagerZoomState.maxOverZoom) {
            return Offset.Zero
        } else if (pagerZoomState.scale.value < pagerZoomState.minUnderZoom) {
            return Offset.Zero
        } else {
            // pan first
            val oldOffset = pagerZoomState.offset.value + pan
            val newOffset = pagerZoomState.offset.value + pan
            // pinch second
            val newCalculatedOffset = if (centerPoint != Offset.Unspecified) {
                val pvX = centerPoint.x - area.center.x
                val pvY = centerPoint.y - area.center.y
                var zoomVectorLength = sqrt((pvX * pvX + pvY * pvY).toDouble()).toFloat()
                // atan only returns angles in (-π/2, π/2), so cos is never negative; multiplying
                // by the sign of pvX restores the quadrant. For pvX = -3, pvY = 4, zoom = 1:
                // length 5 becomes -5, cos gives 0.6 and sin gives -0.8, so (newX, newY) = (-3,
                // 4).
                zoomVectorLength *= zoom * (if (pvX > 0f) 1f else -1f)
                val newX = zoomVectorLength * cos(atan(pvY / pvX).toDouble()).toFloat()
                val newY = zoomVectorLength * sin(atan(pvY / pvX).toDouble()).toFloat()
                // shift the offset so that the focus stays at the same position
                centerPoint - (area.center - newOffset) - Offset(
                    newX,
                    newY
                )
            } else {
                oldOffset
            }
            // limit to the screen borders
            val (maxX, maxY) = Companion.computeMaxScroll(pagerZoomState.scale.value, area)
            val (boundsOffset, allowedOffset) = applyLimits(maxX, maxY, newCalculatedOffset)
            consumed = allowedOffset
            // need to create a state change on the changed params
            pagerZoomState.offset.snapTo(boundsOffset)
            // Offset is snapped before scale, so the limits above used the scale from before this
            // gesture step.
            pagerZoomState.scale.snapTo(pagerZoomState.scale.value * zoom)
            // Absolute zoom deltas are summed and never reset in this class, so once past 0.01 the
            // branch below stays active for this instance.
            totalZoomChange += (zoom - 1.0f).absoluteValue
            if (pagerZoomState.scale.value > pagerZoomState.firstLevel || totalZoomChange > 0.01) {
                val withExtraPan = extraHorizontalOffset + consumed
                // The first result becomes the stored horizontal extra, and the second is what
                // this call reports as consumed.
                val (horX, horY) = applyLimits(Size.Zero.width + 300f, 0f, withExtraPan)
                extraHorizontalOffset = horX
                consumed = horY
            }
        }
        return consumed
    }

    /** Animates the scale to [zoomLevel]. */
    suspend fun zoomTo(zoomLevel: Float) {
        pagerZoomState.scale.animateTo(zoomLevel)
    }

    /** Animates the offset to [offset]. */
    suspend fun horizontalScrollTo(offset: Offset) {
        pagerZoomState.offset.animateTo(offset)
    }

    /** Animates scale and offset in parallel to the values computed for a double tap. */
    suspend fun handleDoubleTap(targetZoom: Float, newOffset: Offset) {
        // coroutineScope returns only after both animations finish.
        coroutineScope {
            launch { pagerZoomState.scale.animateTo(targetZoom) }
            launch { pagerZoomState.offset.animateTo(newOffset) }
        }
    }

    /** Animates back to the last zoom level and to the given offset. */
    suspend fun onTransformEnd(newOffset: Offset) {
        coroutineScope {
            launch { pagerZoomState.scale.animateTo(pagerZoomState.lastLevel) }
            launch { pagerZoomState.offset.animateTo(newOffset) }
        }
    }

    /** Animates back to the initial scale without any offset. */
    suspend fun resetImage() {
        coroutineScope {
            launch { pagerZoomState.scale.animateTo(pagerZoomState.initialScale) }
            launch { pagerZoomState.offset.animateTo(Offset.Zero) }
        }
    }

    companion object {
        /**
         * Half the extra size gained by scaling, which is how far the content may move from center
         * on each axis. For scale 2 and width 1000: (2 - 1) * 1000 / 2 = 500. Any scale of 1 or
         * less gives 0.
         */
        fun computeMaxScroll(scale: Float, area: Size): Pair<Float, Float> {
            val zoomFactor = scale - 1f
            val maxX = max(0f, (area.width * zoomFactor)) / 2
            val maxY = max(0f, (area.height * zoomFactor)) / 2
            return maxX to maxY
        }
    }
}
