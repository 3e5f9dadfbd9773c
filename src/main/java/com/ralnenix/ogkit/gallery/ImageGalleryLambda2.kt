/*
 * Captures the arguments of the ImageGallery overload that takes a Function1 callback and no
 * default-argument mask, so that overload can be called again with the same values.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlin.jvm.functions.Function2

// Re-invokes ImageGallery with the captured arguments when its scope is recomposed.
internal class ImageGalleryLambda2(
    private val scope: CatalogScope,
    private val state: com.ralnenix.ogkit.gallery.PagerState,
    private val function: kotlin.jvm.functions.Function1<Any?, Unit>,
    private val modifier: androidx.compose.ui.Modifier,
    private val color: Long,
    private val zoomState: com.ralnenix.ogkit.gallery.PagerZoomState,
    private val content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    private val changedFlags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // As in ImageGalleryLambda1, the changed argument is unused; the stored flags are forced
        // with bit 1 and then passed through updateChangedFlags.
        com.ralnenix.ogkit.gallery.ImageGallery(
            scope, state, function, modifier, color, zoomState, content, composer,
            updateChangedFlags(changedFlags or 1)
        )
    }

}
