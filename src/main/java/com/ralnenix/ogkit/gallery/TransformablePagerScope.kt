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
class GalleryPagerScope(internal val pagerState: PagerState, internal val page: Int) {

    /**
     * Applies the transformations of [pagerZoomState] (scale and translation) to the Composable *inside* a zoomable pager.
     * The composable that it is added to wraps the actual composable which supports gestures.
     */
    @Composable
    fun Modifier.Companion.transformablePagerContent(pagerZoomState: PagerZoomState): Modifier {
        //Registers a gesture consumer for the transformations of this page's item image
        //At this point, we do not know what the actual item composable inside is,
        // we just have a page and a pagerZoomState
        DisposableEffect(Unit) {
            // Keyed on Unit, so the consumer is registered once per page entry and stays put across
            // recompositions.
            val consumer = TransformableGestureConsumer(pagerZoomState)
            pagerState.gestureConsumers[page] = consumer

            // Only drop the consumer if it is still the one registered for this page.
            onDispose { if (pagerState.gestureConsumers[page] == consumer) pagerState.gestureConsumers.remove(page) }
        }
        // Clipping comes before the layer so a scaled or translated image never draws over
        // neighbouring pages.
        return clipToBounds()
            .graphicsLayer {
                // One scale value feeds both axes, so zooming keeps the image's aspect ratio.
                scaleX = pagerZoomState.scale.value

                scaleY = pagerZoomState.scale.value

                // The translation is read inside the layer block, so pans only redo the layer and
                // skip recomposition.
                translationX = pagerZoomState.offset.value.x

                translationY = pagerZoomState.offset.value.y
            }
    }
}
