/*
 * Each registration function runs in a CatalogScope and hands its spec's fields, by position, to
 * the matching default gallery indicator composable.
 */
package com.ralnenix.ogkit.gallery.elements

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
public fun CatalogScope.GalleryPageIndicatorRegistration(spec: GalleryPageIndicatorSpec) {
    // The arguments are positional, so their order must match the callee's parameter order.
    DefaultGalleryPageIndicator(
        spec.items,
        spec.currentIndex,
        spec.scrollValue,
        spec.modifier,
    )
}

@Composable
public fun CatalogScope.GalleryLoadingIndicatorRegistration(spec: GalleryLoadingIndicatorSpec) {
    DefaultGalleryLoadingIndicator(
        spec.color,
        spec.modifier,
    )
}
