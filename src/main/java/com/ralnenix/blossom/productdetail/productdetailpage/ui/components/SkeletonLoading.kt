/*
 * Turns any composable into a loading placeholder. While isLoading is true, the content is not
 * drawn; a rounded rectangle with a sliding diagonal gradient is painted instead, touches are
 * blocked and semantics are cleared. A per-frame coroutine samples a linear animation into float
 * state that the draw block reads, so each write redraws the gradient.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import kotlin.math.tan
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun Modifier.skeletonLoading(
    isLoading: Boolean,
    cornerRadius: Dp = 4.dp,
    verticalPadding: Dp = 1.dp,
): Modifier {
    val highlightColor = Theme.colors.background.background20
    val baseColor = Theme.colors.background.background10

    val gradientWidth = 1000f
    val angle = 30.0 // Angle of the stripes in degrees

    val skeletonDefaultDuration = 1_500.toDuration(DurationUnit.MILLISECONDS)
    // Remembered once and never started; the loop below only samples it by time, so one instance
    // serves every cycle.
    val skeletonAnimator =
        remember {
            TargetBasedAnimation(
                animationSpec =
                    tween(
                        durationMillis = skeletonDefaultDuration.inWholeMilliseconds.toInt(),
                        easing = LinearEasing,
                    ),
                typeConverter = Float.VectorConverter,
                initialValue = -1.3f,
                targetValue = 2f,
            )
        }
    // Until the first frame writes a value, this holds -gradientWidth, which puts the gradient
    // start that many node widths to the left.
    var skeletonStripeOffset by remember { mutableFloatStateOf(-gradientWidth) }
    // Keyed on isLoading, so a change cancels this coroutine and starts a new one; when isLoading
    // is false the loop body never runs and the offset keeps its last value.
    LaunchedEffect(skeletonDefaultDuration, skeletonAnimator, isLoading) {
        val durationNanos = skeletonDefaultDuration.inWholeNanoseconds

        // The captured isLoading is fixed inside this coroutine, so the loop ends only by
        // cancellation. Example: 750 ms into the 1500 ms cycle gives -1.3 + 3.3 × 0.5 = 0.35.
        while (isLoading) {
            // Wait for the next frame and use its time
            val frameTimeNanos = withFrameNanos { it }
            // Map the frame time onto the looping animation (-1.3 to 2)
            skeletonStripeOffset = skeletonAnimator.getValueFromNanos(frameTimeNanos % durationNanos)
        }
    }

    val skeletonModifier =
        this.drawWithContent {
            if (!isLoading) {
                drawContent()
            } else {
                // Spans one node width from width × offset and drops width × tan(30°) to tilt the
                // stripes; width 200 px and offset 0.35 run from (70, 0) to about (270, 115).
                val gradient =
                    Brush.linearGradient(
                        0.0f to highlightColor,
                        0.5f to baseColor, // Center color will be the one moving
                        1.0f to highlightColor,
                        start =
                            Offset(size.width * skeletonStripeOffset, 0f),
                        end =
                            Offset(
                                size.width * (skeletonStripeOffset + 1),
                                size.width * tan(Math.toRadians(angle)).toFloat(),
                            ),
                    )
                val rounding = CornerRadius(cornerRadius.toPx())

                // Inset by verticalPadding at top and bottom, so a 20 dp tall node gets an 18 dp
                // rectangle starting at y = 1 dp.
                drawRoundRect(
                    brush = gradient,
                    topLeft = Offset(0f, verticalPadding.toPx()),
                    size =
                        Size(
                            size.width,
                            size.height - 2 * verticalPadding.toPx(),
                        ),
                    cornerRadius = rounding,
                )
            }
        }

    return if (isLoading) {
        skeletonModifier
            .pointerInput(Unit) {
                awaitEachGesture {
                    // The Initial pass reaches this node before its children, so consuming the
                    // first down keeps the hidden content from reacting to taps.
                    val down = awaitFirstDown(pass = PointerEventPass.Initial)
                    down.consume()
                }
            }
            .clearAndSetSemantics { } // Hides the content from accessibility services
    } else {
        skeletonModifier
    }
}
