/*
 * Holds the color and modifier that GalleryLoadingIndicatorRegistration passes to the loading
 * indicator.
 */
package com.ralnenix.ogkit.gallery.elements

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

public class GalleryLoadingIndicatorSpec(
    public val color: Color,
    public val modifier: Modifier,
) : ComposableSpec
