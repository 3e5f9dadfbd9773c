package com.ralnenix.ogkit.gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImageContent
import com.ralnenix.ogkit.ui.compose.PlaceholderImage

internal class ImageGalleryAsyncContent(
    private val customContent: androidx.compose.runtime.internal.ComposableLambdaImpl?,
    private val pagerScope: GalleryPagerScope,
    private val pagerZoomState: PagerZoomState,
    private val scope: com.ralnenix.ogkit.ui.catalog.CatalogScope,
    private val loadingIndicatorColor: Long,
    private val page: Int,
    private val model: Any?
) : kotlin.jvm.functions.Function3<coil3.compose.RealSubcomposeAsyncImageScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: coil3.compose.RealSubcomposeAsyncImageScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) = scope.run {
        // Collecting the painter state makes this content recompose whenever loading moves between
        // Empty, Loading, Success and Error.
        when (painter.state.collectAsState().value) {
            is coil3.compose.AsyncImagePainter.State.Empty,
            is coil3.compose.AsyncImagePainter.State.Loading -> {
                Box(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                    contentAlignment = androidx.compose.ui.Alignment.TopStart
                ) {
                    // Empty and Loading share the centered indicator, so a request that has not
                    // started yet looks the same as one in flight.
                    com.ralnenix.ogkit.gallery.GalleryLoadingIndicator(
                        scope = this@ImageGalleryAsyncContent.scope,
                        color = loadingIndicatorColor,
                        modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center),
                    )
                }
            }

            is coil3.compose.AsyncImagePainter.State.Success -> {
                // Without custom content, the loaded image itself receives the zoom and pan
                // modifier; otherwise the wrapping Box does, so custom content moves with
                // gestures.
                if (customContent == null) {
                    SubcomposeAsyncImageContent(
                        modifier = pagerScope.transformablePagerContent(androidx.compose.ui.Modifier, pagerZoomState),
                    )
                } else {
                    Box(
                        modifier = pagerScope.transformablePagerContent(androidx.compose.ui.Modifier, pagerZoomState),
                        contentAlignment = androidx.compose.ui.Alignment.TopStart
                    ) {
                        // Only the low changed bits are forwarded, since the other parameters here
                        // differ from the caller's.
                        customContent.invoke(scope, page, model, pagerZoomState, composer, changed and 0xe)
                    }
                }
            }

            is coil3.compose.AsyncImagePainter.State.Error -> {
                // The vertical padding keeps the placeholder smaller than the page instead of
                // stretching edge to edge.
                PlaceholderImage(
                    modifier = androidx.compose.ui.Modifier
                        .padding(vertical = 130.dp)
                        .fillMaxSize()
                )
            }
        }
    }

}
