/*
 * Draws a clickable image tile with a gradient over it and optional headline and subheadline text
 * pinned to its bottom-left corner. A Box stacks the image first and the text Column second, so
 * the text paints above the image and its overlay. The tile is square when isSquare is true and
 * twice as wide as it is tall otherwise.
 */
package com.ralnenix.blossom.ui.components.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.ralnenix.ogkit.ui.compose.PlaceholderAsyncImage

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.compose.PlaceholderAsyncImage

/**
 * Brush.verticalGradient needs at least two colors, so a custom colors list must hold two or more
 * entries. reverseGradient flips their order top to bottom.
 */
@Composable
fun FirstLevelTile(
    modifier: Modifier,
    imageUrl: String?,
    headline: String?,
    subHeadline: String?,
    showHeadline: Boolean,
    reverseGradient: Boolean,
    colors: List<Color> = Theme.colors.overlay.solid10.run {
        // The default repeats one set of overlay RGB channels with alpha 0 and then alpha 100 out
        // of 255, so the tint fades in toward the bottom.
        listOf(
            Color(red.toInt(), green.toInt(), blue.toInt(), 0),
            Color(red.toInt(), green.toInt(), blue.toInt(), 100)
        )
    },
    onClick: (() -> Unit)?,
    isSquare: Boolean,
) {
    // The click handler is attached only when onClick is non-null. The test tag is added either
    // way.
    Box(
        modifier = modifier
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .testTag("assortmentTile"),
        contentAlignment = Alignment.TopStart
    ) {
        // The width fills the parent and the height follows the aspect ratio, for example 360px
        // wide gives 360px tall when square and 180px otherwise.
        PlaceholderAsyncImage(
            model = imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(if (isSquare) 1f else 2f)
                .drawWithCache {
                    // Gradient overlay drawn on top of the image
                    val gradient = Brush.verticalGradient(if (reverseGradient) colors.reversed() else colors)
                    // drawContent runs before drawRect, which keeps the gradient on top of the
                    // image. Swapping the two calls would hide the gradient behind the picture.
                    onDrawWithContent {
                        drawContent()
                        drawRect(gradient)
                    }
                },
            placeholder = Theme.assets.logo.fallbackImage.getPainter(),
            alignment = Alignment.TopCenter,
            contentScale = if (isSquare) ContentScale.Crop else ContentScale.FillWidth,
        )

        // The text is aligned bottom-start inside the Box and inset by 24 spacing on the start,
        // end and bottom edges.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = Theme.dimensions.spacing._24,
                    end = Theme.dimensions.spacing._24,
                    bottom = Theme.dimensions.spacing._24
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Here only showHeadline decides visibility, so a null headline still renders as an
            // empty Text.
            if (showHeadline) {
                Text(
                    text = headline.orEmpty(),
                    modifier = Modifier,
                    color = Theme.colors.text.onDark,
                    style = Theme.typography.headline.l.emphasized,
                )
            }

            // A null or empty subHeadline is skipped, and the smart cast lets it pass as a
            // non-null String.
            if (!subHeadline.isNullOrEmpty()) {
                Text(
                    text = subHeadline,
                    modifier = Modifier,
                    color = Theme.colors.text.onDark,
                    style = Theme.typography.copy.l,
                )
            }
        }
    }
}
