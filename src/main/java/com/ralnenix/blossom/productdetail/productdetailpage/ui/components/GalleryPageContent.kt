/*
 * Renders one pager page as a cropped, zoomable image of gallery.images[page]. A tap reports the
 * interaction and then sets showFullScreenGallery to true, a MutableState shared with whoever owns
 * it. The page's accessibility text comes from GalleryImageSemanticsLambda, which adds the flags
 * only on page 0.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery

@Suppress("LambdaWithoutNamedArguments")
/**
 * The pager content
 */
internal class GalleryPageContent(
    private val gallery: ProductGallery.Content,
    private val onGalleryInteraction: () -> Unit,
    private val l10n: OGL10n,
    private val flagsUiData: List<FlagUiData>,
    private val showFullScreenGallery: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Indexing by page throws if page falls outside the image list, so the pager's page count
        // has to match gallery.images.size.
        GalleryImage(
            it = gallery.images[page].url,
            modifier = Modifier
                .keyboardFocusBorderInner()
                .fillMaxSize()
                .clickable(
                    onClick = remember(onGalleryInteraction) {
                        {
                            // The remember key is only onGalleryInteraction, so this lambda keeps
                            // the showFullScreenGallery it captured until that callback changes.
                            onGalleryInteraction()
                            // The interaction is reported before the full-screen flag flips, so
                            // the callback runs before any state change the flag triggers.
                            showFullScreenGallery.value = true
                        }
                    },
                )
                .semantics(
                    properties = remember(l10n, page, gallery, flagsUiData) {
                        // The semantics lambda is rebuilt only when l10n, page, gallery or
                        // flagsUiData change. Otherwise the remembered instance is reused across
                        // recompositions.
                        GalleryImageSemanticsLambda(l10n, page, gallery, flagsUiData)
                    },
                ),
            contentScale = ContentScale.Crop,
            zoomable = true,
        )
    }
}
