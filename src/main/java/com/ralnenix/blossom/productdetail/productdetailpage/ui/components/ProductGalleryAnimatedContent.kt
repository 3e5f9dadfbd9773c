/*
 * Renders a full-screen image gallery that fades in and out with visibleState, holding a zoomable
 * image pager, a page indicator and a close button. Invoking it switches the dialog destination to
 * edge-to-edge and wraps everything in AnimatedVisibility. The close button only sets the
 * visibility target to false. Once the faded-out content leaves composition, the
 * DisposableEffect's ProductGalleryOnDispose calls onDismissRequest, so dismissal follows the exit
 * animation.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.ogkit.gallery.ImageGallery
import com.ralnenix.ogkit.gallery.PagerState
import com.ralnenix.ogkit.gallery.PagerZoomState
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Holds the state objects the composable reads: galleryPagerState drives paging and the page
 * number, pagerZoomState decides whether the indicator shows, and gallery supplies the total used
 * in accessibility text.
 */
internal class ProductGalleryAnimatedContent(
    private val visibleState: MutableTransitionState<Boolean>,
    private val onDismissRequest: () -> Unit,
    private val thisProductGalleryDialog: CatalogScope,
    private val galleryPagerState: PagerState,
    private val pagerZoomState: PagerZoomState,
    private val l10n: OGL10n,
    private val gallery: ProductGallery.Content
) {
    @Composable
    operator fun invoke() {
        // This triggers direct edge to edge drawing.
        setDialogDestinationToEdgeToEdge(dismissOnBackPress = true, dismissOnClickOutside = true)
        // Entering fades in over 500 ms and exiting fades out over 300 ms; the content stays
        // composed until the exit fade ends.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(tween(durationMillis = 500, easing = EaseInOut)),
            exit = fadeOut(tween(durationMillis = 300, easing = EaseInOut)),
        ) {
            // Keyed on Unit, so the effect starts once each time the content appears, and its
            // dispose runs only when the content leaves composition, not on recomposition.
            DisposableEffect(Unit) {
                ProductGalleryOnDispose(onDismissRequest)
            }
            // Sits inside AnimatedVisibility, so it is composed only while the gallery content is
            // shown.
            TrackEvent(event = View.Screen.ProductDetailGallery)
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // For each page, imageContent receives an index and a url, and the url is cast to
                // String before drawing.
                thisProductGalleryDialog.ImageGallery(
                    pagerState = galleryPagerState,
                    modifier = Modifier
                        .background(Theme.colors.background.background10, RectangleShape)
                        .keyboardFocusBorderInner(),
                    pagerZoomState = pagerZoomState,
                    imageContent = { index, url, _ ->
                        GalleryImage(
                            it = url as String,
                            modifier = Modifier
                                .fillMaxSize()
                                .semantics {
                                    // Fills %{current} with index as passed and %{total} with
                                    // gallery.images.size, so a five-image gallery always reports
                                    // total 5.
                                    contentDescription = l10n.resolve(
                                        "catalog.image.imageAlternativeText",
                                        "%{current}" to index.toLong().toString(),
                                        "%{total}" to gallery.images.size.toLong().toString(),
                                    )
                                },
                        )
                    },
                )
                // The shown page is indexState plus one, so index 2 reads as page 3 of pages.size.
                // The indicator is shown only while scale equals initialScale, so it hides during
                // zoom.
                PageIndicator(
                    page = galleryPagerState.indexState.intValue + 1,
                    totalPages = galleryPagerState.pages.size,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .statusBarsPadding()
                        .padding(start = Theme.dimensions.spacing._16, top = Theme.dimensions.spacing._16),
                    show = pagerZoomState.scale.value == pagerZoomState.initialScale,
                )
                // Only retargets visibleState, which starts the 300 ms fade-out; onDismissRequest
                // runs later through the dispose effect.
                CloseButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .statusBarsPadding()
                        .padding(top = Theme.dimensions.spacing._16, end = Theme.dimensions.spacing._16),
                    onClick = { visibleState.targetState = false },
                )
            }
        }
    }
}
