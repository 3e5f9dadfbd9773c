package com.ralnenix.ogkit.ui.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.SubcomposeAsyncImage
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import kotlinx.coroutines.delay

/**
 * The theme's image placeholder ([placeholder]) centred on [placeholderBackground]; shown while an
 * image loads and when it fails.
 */
@Composable
fun PlaceholderImage(
    modifier: Modifier = Modifier,
    placeholder: Painter = LocalOGAssets.current.illustrations.imagePlaceholder.getPainter(),
    placeholderBackground: Color = LocalOGColors.current.background.background10,
) {
    Box(modifier = modifier.background(placeholderBackground), contentAlignment = Alignment.Center) {
        Image(painter = placeholder, contentDescription = null)
    }
}

/**
 * Loads [model] (an image url) with Coil and shows it; while loading, and on failure when no
 * [error] painter is given, [PlaceholderImage] with [placeholder] and [placeholderBackground] is
 * shown instead.
 */
@Composable
fun PlaceholderAsyncImage(
    model: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter = LocalOGAssets.current.illustrations.imagePlaceholder.getPainter(),
    placeholderBackground: Color = LocalOGColors.current.background.background10,
    error: Painter? = null,
    contentDescription: String? = null,
    alpha: Float = DefaultAlpha,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    clipToBounds: Boolean = true,
) {
    SubcomposeAsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = { PlaceholderImage(Modifier.fillMaxSize(), placeholder, placeholderBackground) },
        error = {
            if (error != null) {
                Image(painter = error, contentDescription = contentDescription, contentScale = contentScale)
            } else {
                PlaceholderImage(Modifier.fillMaxSize(), placeholder, placeholderBackground)
            }
        },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        clipToBounds = clipToBounds,
    )
}

/**
 * Shows the image urls of [items] one after another, starting at [initialIndex] and moving on
 * every [interval] milliseconds (crossfading, wrapping around at the end). A single item stays.
 */
@Composable
fun SlideShow(
    items: List<String>,
    modifier: Modifier = Modifier,
    interval: Long = 3000L,
    initialIndex: Int = 0,
) {
    if (items.isEmpty()) return
    var index by remember(items) { mutableIntStateOf(initialIndex.coerceIn(items.indices)) }
    if (items.size > 1) {
        LaunchedEffect(items, interval) {
            while (true) {
                delay(interval)
                index = (index + 1) % items.size
            }
        }
    }
    Crossfade(targetState = items[index], modifier = modifier, label = "SlideShow") { url ->
        PlaceholderAsyncImage(model = url, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}
