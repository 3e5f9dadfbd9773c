package com.ralnenix.ogkit.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.SubcomposeAsyncImage
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

/*
 * Written for the build: callers and the restart lambdas (CoilUtilsKtLambda1/2,
 * CoilUtilsKtPlaceholderAsyncImageLambda) name PlaceholderAsyncImage and PlaceholderImage, which
 * no source held. PlaceholderAsyncImage loads model with Coil and shows PlaceholderImage while
 * loading and on error (the error painter instead, when one is given).
 */

@Composable
fun PlaceholderAsyncImage(
    model: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter = LocalOGAssets.current.illustrations.imagePlaceholder.getPainter(),
    placeholderBackground: Color = Color.Transparent,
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
        loading = { PlaceholderImage(placeholder = placeholder, placeholderBackground = placeholderBackground) },
        error = { PlaceholderImage(placeholder = error ?: placeholder, placeholderBackground = placeholderBackground) },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        clipToBounds = clipToBounds,
    )
}

/** The placeholder painter centred on its background, filling the space it is given. */
@Composable
fun PlaceholderImage(
    modifier: Modifier = Modifier.fillMaxSize(),
    placeholder: Painter = LocalOGAssets.current.illustrations.imagePlaceholder.getPainter(),
    placeholderBackground: Color = Color.Transparent,
) {
    Box(modifier = modifier.background(placeholderBackground), contentAlignment = Alignment.Center) {
        Image(painter = placeholder, contentDescription = null)
    }
}
