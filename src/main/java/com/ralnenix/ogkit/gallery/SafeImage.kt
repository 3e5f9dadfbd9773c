/*
 * Runs content on pagerScope with index and pages[index]; index must lie within pages' bounds.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.Composable

@Composable
fun SafeImage(
    pagerScope: GalleryPagerScope,
    index: Int,
    pages: List<Any?>,
    content: @Composable GalleryPagerScope.(input: Int, page: Any?) -> Unit
) {
    pagerScope.content(index, pages[index])
}
