/*
 * Turns a dismiss callback into a DisposableEffect result, so leaving composition invokes
 * onDismissRequest.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.DisposableEffectResult

internal class ProductGalleryOnDispose(
    private val onDismissRequest: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDismissRequest()
    }
}
