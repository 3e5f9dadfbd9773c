/*
 * Builds the scratch-card game screen: a scratchable image in the game area, with a background
 * that has a rounded hole cut where that image sits. Scratch records the image's measured position
 * and size in remembered state during layout. Background reads that state and clears the matching
 * rounded rectangle from its own drawing, so each state change redraws the hole to follow the
 * image. Reaching the scratch threshold is reported through ScratchContainer calling onReveal.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.toSize
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.deals.ui.screens.game.DefaultBackground
import com.ralnenix.blossom.deals.ui.screens.game.DefaultGameScreen
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Draws DefaultBackground, then clears a rounded rectangle of the given size at the given offset,
 * both in pixels, so whatever lies beneath shows through.
 */
@Composable
internal fun Background(
    size: Size, offset: Offset, deal: Campaign.Game.ScratchADeal
) {
    val density = LocalDensity.current
    // This corner radius matches the shape that clips the scratch container, so the hole's corners
    // line up with it.
    val radius = with(density) { Theme.dimensions.shape.medium.toPx() }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.drawWithContent {
            // Draw into a separate layer so the cut-out only affects this content
            val nativeCanvas = drawContext.canvas.nativeCanvas
            // Everything drawn until restoreToCount goes into an offscreen layer. Without it, the
            // clear below would also erase pixels drawn beneath this Box.
            val saveLayer = nativeCanvas.saveLayer(null, null)
            drawContent()

            val path = Path().apply {
                addRoundRect(
                    RoundRect(
                        left = offset.x,
                        top = offset.y,
                        right = offset.x + size.width,
                        bottom = offset.y + size.height,
                        CornerRadius(radius)
                    )
                )
            }
            // Cut out the area behind the scratch container
            clipPath(path) {
                // DstAtop takes its output alpha from the source. With a fully transparent source
                // that alpha is zero, so every pixel inside the clip path is cleared rather than
                // painted.
                drawRect(
                    color = Color.Transparent,
                    topLeft = offset,
                    size = size,
                    blendMode = BlendMode.DstAtop
                )
            }
            // Composites the layer, hole included, back onto the canvas.
            nativeCanvas.restoreToCount(saveLayer)
        }
    ) {
        DefaultBackground(deal)
    }
}


/**
 * The hole's geometry is kept as state shared between the background and gameArea slots of
 * DefaultGameScreen.
 */
@Composable
internal fun Scratch(
    deal: Campaign.Game.ScratchADeal, onReveal: () -> Unit, onAccessibilityOptionClick: () -> Unit
) {
    var scratchContainerOffset by remember { mutableStateOf(Offset.Zero) }
    // This size is used until the first layout pass reports the real one.
    var scratchContainerSize by remember { mutableStateOf(Size(228.0f, 300.0f)) }

    DefaultGameScreen(game = deal, onAccessibilityOptionClick = onAccessibilityOptionClick,
        background = {
            Background(scratchContainerSize, scratchContainerOffset, deal)
        }, gameArea = {
            val density = LocalDensity.current
            val offsetTop = with(density) { Theme.dimensions.spacing._48.toPx() }
            val offsetLeft = with(density) { Theme.dimensions.spacing._64.toPx() }

            val contentDescription = getString("deals.gameScreen.scratch.image.accessibility")
            Modifier
                .onGloballyPositioned { coordinates ->
                    scratchContainerOffset = coordinates.positionInParent() + Offset(offsetLeft, offsetTop)
                    // The offset adds spacing._64 horizontally and spacing._48 vertically, in
                    // pixels, to the position in the parent. Writing either value recomposes
                    // Background and moves the hole.
                    scratchContainerSize = coordinates.size.toSize()
                }
                .aspectRatio(ratio = 0.66f)
                .weight(1.0f)
                .clip(RoundedCornerShape(Theme.dimensions.shape.medium))
                .semantics { this.contentDescription = contentDescription }
                .let { modifier ->
                    ScratchContainer(
                        modifier = modifier,
                        radius = deal.scratchPercentage.toFloat(),
                        image = deal.image,
                        onScratchPercentageReach = onReveal
                    )
                }
        }
    )
}
