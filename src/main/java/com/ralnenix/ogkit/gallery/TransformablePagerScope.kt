package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer

/**
 * A scope providing the context of a HorizontalPager outside the transformablePagerContent
 * suppliable for the currently shown page item that allows for gestures and transformations.
 */
internal class TransformablePagerScope(internal val pagerState: PagerState, internal val page: Int) {

    /**
     * Applies the transformations of [pagerZoomState] (opacity, scale and translation) to the Composable *inside* a zoomable pager.
     * The composable that it is added to wraps the actual composable which supports gestures.
     */
    @Composable
    fun Modifier.Companion.transformablePagerContent(pagerZoomState: PagerZoomState): Modifier {
        //Takes the coroutine scope and updates the scope for transformations of this page's item image
        //At this point, we do not know what the actual item composable inside is,
        // we just have a page and a pagerZoomState
        DisposableEffect(Unit) {
            // Keyed on Unit, so the scope is registered once per page entry and stays put across
            // recompositions.
            pagerZoomState.updateCoroutineScopeByPage(page, pagerState.zoomStateMap)

            //When the disposable effect is removed we reset the coroutine scope
            onDispose { pagerZoomState.updateCoroutineScopeByPage(page, pagerState.zoomStateMap, coroutineScopeToDispose = null) }
        }
        // Clipping comes before the layer so a scaled or translated image never draws over
        // neighbouring pages.
        return clipToBounds()
            .graphicsLayer {
                //the "crossfade"
                alpha = pagerZoomState.pageImageOpacity.value

                // One scale value feeds both axes, so zooming keeps the image's aspect ratio.
                scaleX = pagerZoomState.pageImageScale

                scaleY = pagerZoomState.pageImageScale

                // The translation is read inside the layer block, so pans only redo the layer and
                // skip recomposition.
                translationX = pagerZoomState.pageImageTranslation.x

                translationY = pagerZoomState.pageImageTranslation.y
            }
    }
}
