package com.ralnenix.blossom.productdetail.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.ralnenix.blossom.ui.theme.Theme

/**
 * A product image of the product pages loaded from [url] with Coil, on the light image
 * background; [onError] is told when the image cannot be loaded.
 */
@Composable
fun PdpAsyncImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    onError: (() -> Unit)? = null,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.background(Theme.colors.background.background10),
        contentScale = contentScale,
        onError = { onError?.invoke() },
    )
}
