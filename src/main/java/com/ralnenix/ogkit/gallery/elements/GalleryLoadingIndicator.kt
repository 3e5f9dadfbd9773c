package com.ralnenix.ogkit.gallery.elements

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/** The loading indicator of a gallery page, as the element catalog renders it. */
@Composable
fun CatalogScope.GalleryLoadingIndicator(color: Color, modifier: Modifier) {
    retrieve(GalleryLoadingIndicatorSpec(color, modifier))
}

/** The catalog's default loading indicator: a circular progress indicator in [color]. */
@Composable
fun DefaultGalleryLoadingIndicator(color: Color, modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier, color = color)
}
