/*
 * Builds an image's accessibility text from its one-based position and the gallery size, and for
 * the first image puts the joined flag texts in front of that position text.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery

@Suppress("LambdaWithoutNamedArguments")
/**
 * Describes a gallery image by its position; the first image also lists its flags.
 */
internal class GalleryImageSemanticsLambda(
    private val l10n: OGL10n,
    private val index: Int,
    private val gallery: ProductGallery.Content,
    private val flagsUiData: List<FlagUiData>
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        with(p1) {
            // The index is zero-based, so index 0 in a 5-image gallery resolves with current "1"
            // and total "5".
            val offState = l10n.resolve("productDetail.Accessibility", "%{current}" to (index + 1).toString(), "%{total}" to gallery.images.size.toString())
            contentDescription = when (index) {
                // Flag texts and the position text are each joined with the default ", "
                // separator. With no flags, the first entry is an empty string, so the result
                // still starts with the separator.
                0 -> listOf(flagsUiData.joinToString { it.text }, offState)
                else -> listOf(offState)
            }.joinToString()
        }
    }
}
