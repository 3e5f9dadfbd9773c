/*
 * Turns raw pointer events into pager moves, taps and double taps. For each gesture it stops any
 * running scroll animation, then adds up pan and zoom until either passes the touch slop. After
 * that it sends each event's pan and zoom to pagerState.transform and feeds positions into a
 * velocity tracker. When the gesture ends, it checks for a tap or double tap using a timestamp
 * that lives across gestures. It then hands the tracked horizontal velocity and a spline decay to
 * endTransform.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/*
 * Internal handler which tracks the user's touch gestures.
 * It uses the VelocityTracker to get the last velocity of the given gesture
 * to perform a smooth transition to the next or previous image. Double taps
 * are detected and handed to the pager state.
 */
internal class TouchGesturesPointerHandler(
    private val density: Density,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Created outside awaitEachGesture so it keeps the last tap's uptime from one gesture to
        // the next; 0 means no tap is waiting for a partner.
        val gestureState = Ref.LongRef()

        awaitEachGesture {
            val velocityTracker = VelocityTracker()
            // the pointer scopes are Densities too, so the handler's density is named explicitly
            val decay = splineBasedDecay<Float>(this@TouchGesturesPointerHandler.density)

            awaitFirstDown()

            var firstTime = 0L
            var pan = Offset.Zero
            var scale = 1f
            var transforming = false

            // Stops any animation still running on scrollAnimatable, so a new touch halts it.
            coroutineScope.launch { pagerState.scrollAnimatable.stop() }

            while (true) {
                val event = awaitPointerEvent()
                // The first event after the down gives the gesture's start time, which is later
                // compared against the long press timeout.
                if (firstTime == 0L) {
                    firstTime = event.changes.first().uptimeMillis
                }
                val pointers = event.changes
                val consumedAny = pointers.any { it.isConsumed }
                // Pan is the centroid's move from the previous to the current positions; an
                // Unspecified centroid gives zero pan.
                val newPan =
                    event.calculateCentroid(useCurrent = true).let {
                        if (it != Offset.Unspecified) {
                            it - event.calculateCentroid(useCurrent = false)
                        } else {
                            Offset.Zero
                        }
                    }
                val newZoom =
                    event.calculateCentroidSize(useCurrent = true).let {
                        val prevSize = event.calculateCentroidSize(useCurrent = false)
                        // Zoom is the ratio of centroid sizes, e.g. 120 now over 100 before gives
                        // 1.2; a size of 0, as with a single pointer, gives 1.
                        if (it == 0f || prevSize == 0f) 1f else it / prevSize
                    }
                if (!transforming) {
                    pan += newPan
                    scale *= newZoom
                    val panMotion = pan.getDistance()
                    // Turns the relative scale into pixels for the slop test, e.g. scale 1.1 with
                    // size 200 gives 20.
                    val zoomMotion =
                        abs(1 - scale) * event.calculateCentroidSize(useCurrent = false)
                    transforming = panMotion > viewConfiguration.touchSlop ||
                            zoomMotion > viewConfiguration.touchSlop
                }
                if (transforming) {
                    velocityTracker.addPosition(pointers.first().uptimeMillis, newPan)
                    coroutineScope.launch {
                        val lastCentroid = event.calculateCentroid(useCurrent = false)
                        val (reverted, newOffset) = pagerState.transform(
                            centroid = lastCentroid,
                            pan = newPan,
                            zoomChange = newZoom
                        )
                        // When transform reports a revert, earlier samples are dropped, so the
                        // fling velocity comes only from samples after it.
                        if (reverted) {
                            velocityTracker.resetTracking()
                        }
                        velocityTracker.addPosition(
                            event.changes.first().uptimeMillis,
                            newOffset
                        )
                    }

                    // Moved pointers are consumed so other handlers see the motion as taken.
                    pointers.forEach {
                        if (it.positionChange() != Offset.Zero) it.consume()
                    }
                }
                // The loop goes on while any pointer is pressed and none came in consumed;
                // otherwise this event ends the gesture.
                if (!consumedAny && pointers.any { it.pressed }) {
                    continue
                }

                // a release within the long press timeout is a tap; a second tap soon after is a double tap
                var lastTap = gestureState.element
                val upTime = event.changes.first().uptimeMillis
                if (upTime - firstTime <= viewConfiguration.longPressTimeoutMillis) {
                    val totalDelay = upTime - lastTap
                    // Last tap at 1000 and release at 1200 give a delay of 200, which is a double
                    // tap if the timeout is at least 200; lastTap is then cleared so a third tap
                    // starts a new pair.
                    if (lastTap != 0L && totalDelay >= 40 && totalDelay <= viewConfiguration.doubleTapTimeoutMillis) {
                        // The tap position is the sum of all pointer positions, not their average.
                        val position = event.changes.fold(Offset.Zero) { acc, change ->
                            acc + change.position
                        }
                        checkForDoubleTapGesture(
                            pagerState = pagerState,
                            position = position
                        )
                        lastTap = 0L
                    } else {
                        lastTap = upTime
                    }
                }
                gestureState.element = lastTap
                coroutineScope.launch {
                    val velocity1 = try {
                        // Float.MAX_VALUE limits leave the velocity unclamped; if the tracker
                        // throws, the fling ends with zero velocity.
                        velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
                    } catch (e: IllegalStateException) {
                        Timber.d(e)
                        Velocity.Zero
                    }
                    // Only the x velocity is passed on, together with the decay built from the
                    // handler's density.
                    pagerState.endTransform(velocity1.x, decay, this)
                }
                break
            }
        }
    }

    /**
     * Runs doubleTapAt in a coroutine on the handler's scope, so the pointer loop does not wait
     * for it.
     */
    private fun checkForDoubleTapGesture(
        pagerState: PagerState,
        position: Offset
    ) {
        coroutineScope.launch {
            pagerState.doubleTapAt(this, position)
        }
    }
}
