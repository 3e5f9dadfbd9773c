/*
 * Holds the page count, current index, scroll offset and modifier, which
 * GalleryPageIndicatorRegistration passes on in that order.
 */
package com.ralnenix.ogkit.gallery.elements

import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

public class GalleryPageIndicatorSpec(
    public val items: Int,
    public val currentIndex: Int,
    public val scrollValue: Float,
    public val modifier: Modifier,
) : ComposableSpec
