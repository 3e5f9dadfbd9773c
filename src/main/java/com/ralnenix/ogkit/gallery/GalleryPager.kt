/*
 * Lays out the pages of a shared PagerState inside one Box that reacts to size changes, touch
 * gestures and accessibility actions, all of which read or change that same state. The Box writes
 * its size into the state on every size change, and the gesture handler and page actions change
 * the index and scroll value through the coroutine scope. Only the current page and its direct
 * neighbours are composed. Each is shifted sideways by its distance from the index, minus the
 * scroll value, in whole page widths.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.toSize

/**
 * Pages through [state]'s pages with touch gestures (swipe, pinch, double tap) and accessibility
 * actions (next/previous image, page left/right). The current page and its neighbours are laid side by side, shifted by the scroll value.
 */
@Composable
fun GalleryPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    content: @Composable GalleryPagerScope.(page: Int, model: Any?) -> Unit,
) {
    val density = LocalDensity.current
    // Work launched in this scope is cancelled once the pager leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier
            .onSizeChanged { state.size = it.toSize() }
            .pointerInput(state, TouchGesturesPointerHandler(density, coroutineScope, state))
            .addAccessibilityActions(state)
            .semantics {
                // The same lambda class serves page left and page right and differs only in its
                // last argument.
                pageLeft(action = `GalleryPagerKt$$ExternalSyntheticLambda0`(state, coroutineScope, 2))
                pageRight(action = `GalleryPagerKt$$ExternalSyntheticLambda0`(state, coroutineScope, 3))
            }
            .clipToBounds(),
    ) {
        // Pages outside the list are skipped. At index 0 page -1 is dropped, and an empty page
        // list composes nothing.
        for (page in state.index - 1..state.index + 1) {
            if (page !in state.pages.indices) continue
            // Keying by page number keeps each page's composition when the index moves, so a
            // neighbour that becomes current keeps its state.
            key(page) {
                // With scrollValue 0.25, page index+1 sits at 1 - 0.25 = 0.75 widths to the right,
                // and page index-1 at -1.25 widths, which clipToBounds hides.
                Box(Modifier.fillMaxSize().graphicsLayer { translationX = (page - state.index - state.scrollValue) * size.width }) {
                    // The scope is remembered per state and page, so the content sees the same
                    // scope object on every recomposition.
                    SafeImage(remember(state, page) { GalleryPagerScope(state, page) }, page, state.pages, content)
                }
            }
        }
    }
}
