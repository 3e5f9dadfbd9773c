package com.ralnenix.ogkit.gallery.elements

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.gallery.PagerState
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/** The page indicator of a gallery, as the element catalog renders it. */
@Composable
fun CatalogScope.GalleryPageIndicator(state: PagerState, modifier: Modifier) {
    retrieve(GalleryPageIndicatorSpec(state.pages.size, state.index, state.scrollValue, modifier))
}

/** The catalog's default page indicator: one outlined dot per page and a filled dot following the scroll. */
@Composable
fun DefaultGalleryPageIndicator(items: Int, currentIndex: Int, scrollValue: Float, modifier: Modifier) {
    val dotRadius = 4.dp
    val gap = 8.dp
    with(LocalDensity.current) {
        Canvas(
            modifier.size(width = dotRadius * 2 * items + gap * (items - 1).coerceAtLeast(0), height = dotRadius * 2),
            GalleryPageIndicatorCanvas(items, dotRadius.toPx(), scrollValue, dotRadius.toPx(), gap.toPx(), currentIndex, 1.dp.toPx()),
        )
    }
}
