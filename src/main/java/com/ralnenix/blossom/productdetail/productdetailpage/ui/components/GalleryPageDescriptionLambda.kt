/*
 * Sets an image's accessibility text to the localized position string alone, without the flag list
 * GalleryImageSemanticsLambda adds for the first image.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery

@Suppress("LambdaWithoutNamedArguments")
/**
 * Describes a gallery image by its position within the gallery.
 */
internal class GalleryPageDescriptionLambda(
    private val l10n: OGL10n,
    private val index: Int,
    private val gallery: ProductGallery.Content
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        with(p1) {
            // For example, index 2 in a 4-image gallery resolves with current "3" and total "4".
            contentDescription = l10n.resolve("productDetail.Accessibility", "%{current}" to (index + 1).toString(), "%{total}" to gallery.images.size.toString())
        }
    }
}
