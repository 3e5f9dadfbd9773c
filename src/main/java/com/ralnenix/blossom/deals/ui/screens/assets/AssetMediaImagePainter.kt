package com.ralnenix.blossom.deals.ui.screens.assets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.rememberAsyncImagePainter
import com.ralnenix.appkit.deals.model.Asset

/**
 * A painter loading the image of [asset]: [placeholderImage] while it loads, [errorImage] when
 * loading fails and [fallbackImage] when the asset is no image (a Lottie or video asset).
 */
@Composable
internal fun rememberAssetMediaImagePainter(
    asset: Asset.Media,
    placeholderImage: Painter? = null,
    errorImage: Painter? = null,
    fallbackImage: Painter? = null,
): Painter = rememberAsyncImagePainter(
    model = (asset as? Asset.Image)?.url,
    placeholder = placeholderImage,
    error = errorImage,
    fallback = fallbackImage,
)
