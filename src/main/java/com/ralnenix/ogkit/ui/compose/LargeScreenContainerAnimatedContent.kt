/*
 * Provides the body of an animated visibility block: a full-height box sized to the optimal
 * content width. When side lines are requested and the content is centered horizontally, two
 * tinted panels are painted behind the box over its left and right thirds; otherwise the box draws
 * nothing.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.ralnenix.ogkit.ui.theme.LocalOGColors

class LargeScreenContainerAnimatedContent(
    private val layoutDefinition: LayoutDefinition,
    private val drawSideLines: Boolean
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(layoutDefinition.optimalContentMeasurements.contentWidth)
                .let { modifier ->
                    if (drawSideLines && layoutDefinition.optimalContentMeasurements.shouldCenterContentHorizontally) {
                        // composed supplies a composition context, so the theme colors from
                        // LocalOGColors can be read while building this modifier.
                        modifier.composed {
                            // The draw lambda is remembered keyed on background20, so it is
                            // rebuilt only when that color changes.
                            drawBehind(
                                onDraw = LocalOGColors.current.background.let { colors ->
                                    remember<DrawScope.() -> Unit>(colors.background20) {
                                        {
                                            drawRect(
                                                color = colors.background20,
                                                topLeft = Offset.Zero,
                                                size = size.copy(width = size.width / 3)
                                            )
                                            // Example: a width of 300 gives panels over 0 to 100
                                            // and 200 to 300, leaving the middle 100 uncovered.
                                            drawRect(
                                                color = colors.background20,
                                                topLeft = Offset.Zero.copy(x = size.width * 2 / 3),
                                                size = size.copy(width = size.width / 3)
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    } else {
                        // Without both conditions the modifier passes through unchanged and
                        // nothing is painted.
                        modifier
                    }
                }
        )
    }
}
