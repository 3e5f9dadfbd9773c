/*
 * Holds every argument of one ImageGallery overload, including its default-argument mask, so that
 * call can be repeated later with identical inputs.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlin.jvm.functions.Function2

// Re-invokes ImageGallery with the captured arguments when its scope is recomposed.
internal class ImageGalleryLambda1(
    private val scope: CatalogScope,
    private val state: com.ralnenix.ogkit.gallery.PagerState,
    private val modifier: androidx.compose.ui.Modifier,
    private val color: Long,
    private val zoomState: com.ralnenix.ogkit.gallery.PagerZoomState,
    private val content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the captured flags get bit 1 set, which Compose
        // reads as a forced call, so ImageGallery runs again rather than being skipped.
        com.ralnenix.ogkit.gallery.ImageGallery(
            scope, state, modifier, color, zoomState, content, composer,
            updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }

}
