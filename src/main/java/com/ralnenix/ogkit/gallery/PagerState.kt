/*
 * Tracks a pager's page index and a fractional scroll value, and splits touch gestures between
 * paging and the per-page image consumers in gestureConsumers. transform is called on each gesture
 * step and endTransform when the gesture ends, which settles the image and picks the page. Every
 * gesture method returns early while size is null. A page change animates the scroll to 1 or -1,
 * then updates the index and snaps the scroll back to 0.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class PagerState(
    initialIndex: Int,
    val pages: List<Any?>,
    internal val resetImageOnChange: Boolean
) {
    /**
     * Kept as Compose snapshot state, so composables reading index are recomposed when it changes.
     */
    internal val indexState = mutableIntStateOf(initialIndex)
    val index: Int get() = indexState.intValue

    /**
     * Scroll is measured in page widths: positive moves toward the next page, negative toward the
     * previous one.
     */
    internal val scrollAnimatable = Animatable(0f)
    val scrollValue get() = scrollAnimatable.value

    var size: Size? = null

    suspend fun goToNextPage(
        initialVelocity: Float = scrollAnimatable.velocity,
        scope: CoroutineScope,
        instantResetImage: Boolean
    ) {
        // The reset is launched before the boundary check, so it also runs on the last page.
        if (instantResetImage) {
            scope.launch { resetImage(scope = this) }
        }
        if (!hasNextPage()) return
        scrollAnimatable.animateTo(
            targetValue = 1f,
            initialVelocity = initialVelocity,
        )
        // The index changes only after the animation reaches a full page. Snapping back to 0 then
        // shows the new page at rest.
        indexState.intValue = (indexState.intValue + 1).coerceIn(pages.indices)
        scrollAnimatable.snapTo(0f)
    }

    suspend fun goToPreviousPage(
        initialVelocity: Float = scrollAnimatable.velocity,
        scope: CoroutineScope,
        instantResetImage: Boolean
    ) {
        if (instantResetImage) {
            scope.launch { resetImage(scope = this) }
        }
        if (!hasPreviousPage()) return
        scrollAnimatable.animateTo(
            targetValue = -1f,
            initialVelocity = initialVelocity,
        )
        indexState.intValue = (indexState.intValue - 1).coerceIn(pages.indices)
        scrollAnimatable.snapTo(0f)
    }

    fun hasNextPage(): Boolean {
        return indexState.intValue + 1 < pages.size
    }

    fun hasPreviousPage(): Boolean {
        return indexState.intValue - 1 >= 0
    }

    suspend fun onDoubleTap(scope: CoroutineScope, tapPosition: Offset) {
        // Double taps are ignored while a swipe is in progress.
        if (scrollAnimatable.value != 0f) return

        val s = size ?: return
        val gestureConsumer = gestureConsumers[indexState.intValue] ?: return

        // For example, with width 1000, a tap at x 700, scale 2 and offset 0, x gives (500 - 700)
        // / 2 + 0 = -100.
        val offsetFromCenter = s.center - tapPosition
        val horizontalOffset =
            offsetFromCenter / gestureConsumer.pagerZoomState.scale.value + gestureConsumer.pagerZoomState.offset.value
        // Takes the first zoom level above the current scale. When none is above it, it falls back
        // to firstLevel.
        val targetScale = gestureConsumer.pagerZoomState.zoomLevels.firstOrNull {
            it > gestureConsumer.pagerZoomState.scale.value
        } ?: gestureConsumer.pagerZoomState.firstLevel

        val maxScroll = TransformableGestureConsumer.computeMaxScroll(
            targetScale,
            s
        )
        // The offset is clamped to the limits of the target scale, not the current one.
        val (result, _) = applyLimits(maxScroll.first, maxScroll.second, horizontalOffset)

        scope.launch {
            gestureConsumer.zoomTo(zoomLevel = targetScale)
        }
        scope.launch {
            gestureConsumer.horizontalScrollTo(result)
        }
    }

    fun resetImage(scope: CoroutineScope) {
        val gestureConsumer = gestureConsumers[indexState.intValue] ?: return
        scope.launch {
            gestureConsumer.zoomTo(zoomLevel = gestureConsumer.pagerZoomState.firstLevel)
        }
        scope.launch {
            gestureConsumer.horizontalScrollTo(Offset.Zero)
        }
    }

    /**
     * Keyed by page index. When the current page has no consumer, image handling is skipped.
     */
    val gestureConsumers = mutableMapOf<Int, TransformableGestureConsumer>()

    /**
     * Ends a touch gesture: the shown image settles its zoom and offset, and the pager moves on to
     * the neighbouring page when the decayed scroll passes half a page, or springs back to rest.
     */
    suspend fun endTransform(velocity: Float, decay: DecayAnimationSpec<Float>, scope: CoroutineScope) {
        val s = size ?: return
        // Settling the image is launched separately, so it runs alongside the pager animation
        // below.
        gestureConsumers[indexState.intValue]?.let { scope.launch { EndTransformAction(it, scope, s)() } }
        // The velocity is in pixels of pan, which moves the scroll the other way.
        val target = decay.calculateTargetValue(scrollValue * s.width, -velocity) / s.width
        when {
            // Velocity is converted to page widths per second: -(-2000) / 1000 = 2.
            target > 0.5f && hasNextPage() -> goToNextPage(-velocity / s.width, scope, resetImageOnChange)
            target < -0.5f && hasPreviousPage() -> goToPreviousPage(-velocity / s.width, scope, resetImageOnChange)
            else -> scrollAnimatable.animateTo(0f, initialVelocity = -velocity / s.width)
        }
    }

    /**
     * Returns whether the image consumer altered the pan, plus the offset that was applied to the
     * scroll.
     */
    suspend fun transform(centroid: Offset, pan: Offset, zoomChange: Float): Pair<Boolean, Offset> {
        var consumedGesture = false

        val s = size ?: return consumedGesture to Offset.Zero

        // when we're not swiping
        val gestureConsumer = if (scrollValue == 0f) {
            val result = gestureConsumers[indexState.intValue]
                ?.onTransform(s, centroid, pan, zoomChange)
                ?: pan
            result
        }
        // when swiping
        else {
            val newDesiredScrollValue =
                scrollValue - ((pan.x) / s.width)
            // True when the move passes through 0 from either side. Scroll -0.1 with pan.x -300 on
            // width 1000 gives 0.2, which crosses; a pan.x of 300 gives -0.4, which does not.
            val newScrollValueTriesToCrossPageBoundary = (min(newDesiredScrollValue, scrollValue) < 0)
                    && (max(newDesiredScrollValue, scrollValue) >= 0)

            val from = scrollValue * s.width

            if (newScrollValueTriesToCrossPageBoundary) {
                // calculate where inside the untransformed page the transform gesture happens
                // subtract 'from' to get position inside the page
                val newOffset: Offset = gestureConsumers[indexState.intValue]?.onTransform(
                    area = s,
                    centerPoint = centroid,
                    pan = pan.copy(x = pan.x - from),
                    zoom = zoomChange
                ) ?: Offset.Zero
                // Adding from back turns the image's result into pager pixels, e.g. scroll -0.1
                // gives from -100.
                newOffset.copy(x = newOffset.x + from)
            } else {
                pan
            }
        }


        // With no consumer at rest, the pan is returned unchanged, so this stays false.
        consumedGesture = gestureConsumer != pan
        // Scroll moves opposite to the pan: a pan.x of -250 on width 1000 raises the scroll by
        // 0.25.
        val newScrollValue = scrollValue - (gestureConsumer.x / s.width)

        scrollAnimatable.snapTo(newScrollValue)

        return consumedGesture to gestureConsumer
    }
}
