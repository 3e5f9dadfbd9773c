/*
 * Renders one gallery page's image according to its Coil loading state. While the request is empty
 * or loading it shows a centred loading indicator. Once the image succeeds it shows the image, or
 * caller-supplied content, inside the pager's zoom-and-pan modifier. On error it shows a padded
 * placeholder. ImageGalleryPageLambda builds an instance on each composition and invokes it with
 * the SubcomposeAsyncImageScope, so the painter observed here belongs to that scope.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.ralnenix.ogkit.gallery.elements.GalleryLoadingIndicator
import com.ralnenix.ogkit.ui.compose.PlaceholderImage

internal class ImageGalleryAsyncContent(
    private val customContent: (@Composable SubcomposeAsyncImageScope.(page: Int, model: Any?, pagerZoomState: PagerZoomState) -> Unit)?,
    private val pagerScope: GalleryPagerScope,
    private val pagerZoomState: PagerZoomState,
    private val scope: com.ralnenix.ogkit.ui.catalog.CatalogScope,
    private val loadingIndicatorColor: Color,
    private val page: Int,
    private val model: Any?
) {
    @Composable
    operator fun invoke(
        scope: SubcomposeAsyncImageScope,
    ) = scope.run {
        // The painter state is collected as Compose state, so each load transition recomposes this
        // block and switches branch; Empty is handled like Loading, so nothing but the indicator
        // shows before a request starts.
        when (painter.state.collectAsState().value) {
            is coil3.compose.AsyncImagePainter.State.Empty,
            is coil3.compose.AsyncImagePainter.State.Loading -> {
                Box(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                    contentAlignment = androidx.compose.ui.Alignment.TopStart
                ) {
                    // Qualified because inside scope.run the bare name scope resolves to the
                    // SubcomposeAsyncImageScope parameter, while the indicator needs the
                    // CatalogScope property.
                    this@ImageGalleryAsyncContent.scope.GalleryLoadingIndicator(
                        color = loadingIndicatorColor,
                        modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center),
                    )
                }
            }

            is coil3.compose.AsyncImagePainter.State.Success -> {
                if (customContent == null) {
                    // Both success branches apply the same transformablePagerContent modifier
                    // driven by pagerZoomState, so custom content zooms and pans exactly like the
                    // default image.
                    SubcomposeAsyncImageContent(
                        modifier = with(pagerScope) { androidx.compose.ui.Modifier.transformablePagerContent(pagerZoomState) },
                    )
                } else {
                    Box(
                        modifier = with(pagerScope) { androidx.compose.ui.Modifier.transformablePagerContent(pagerZoomState) },
                        contentAlignment = androidx.compose.ui.Alignment.TopStart
                    ) {
                        // Here scope is the SubcomposeAsyncImageScope parameter, passed as the
                        // receiver so custom content can reach the loaded painter.
                        customContent.invoke(scope, page, model, pagerZoomState)
                    }
                }
            }

            is coil3.compose.AsyncImagePainter.State.Error -> {
                PlaceholderImage(
                    modifier = androidx.compose.ui.Modifier
                        .padding(vertical = 130.dp)
                        .fillMaxSize()
                )
            }
        }
    }

}
