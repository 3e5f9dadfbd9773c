/*
 * Holds a shared error slot for SubcomposeAsyncImage that shows PlaceholderImage.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.compose.PlaceholderImage
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

internal object PdpImageLambdas {

    /**
     * The error state is ignored, so every failed load shows the same placeholder.
     */
    val errorPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { PlaceholderImage() }
}
