package com.ralnenix.ogkit.gallery

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil3.compose.SubcomposeAsyncImageScope
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * A zoomable gallery of images: each page of [pagerState] is loaded with Coil and shown through
 * [imageContent] (the image itself when null), with a loading indicator until it arrives.
 */
@Composable
fun CatalogScope.ImageGallery(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    loadingIndicatorColor: Color = LocalContentColor.current,
    pagerZoomState: PagerZoomState = remember { PagerZoomState() },
    imageContent: (@Composable SubcomposeAsyncImageScope.(page: Int, model: Any?, pagerZoomState: PagerZoomState) -> Unit)? = null,
) = ImageGallery(pagerState, { it }, modifier, loadingIndicatorColor, pagerZoomState, imageContent)

/** As above, with [dataProducer] turning each page's entry into the model Coil loads. */
@Composable
fun CatalogScope.ImageGallery(
    pagerState: PagerState,
    dataProducer: (Any?) -> Any?,
    modifier: Modifier,
    loadingIndicatorColor: Color,
    pagerZoomState: PagerZoomState,
    imageContent: (@Composable SubcomposeAsyncImageScope.(page: Int, model: Any?, pagerZoomState: PagerZoomState) -> Unit)?,
) {
    val pageContent = remember(this, dataProducer, imageContent, pagerZoomState, loadingIndicatorColor) {
        ImageGalleryPageLambda(dataProducer, imageContent, pagerZoomState, this, loadingIndicatorColor)
    }
    GalleryPager(pagerState, modifier) { page, model -> pageContent(this, page, model) }
}

/** A gallery pager state over [imageUrls] that keeps its page across configuration changes. */
@Composable
fun rememberSavableGalleryPagerState(initialPage: Int, imageUrls: List<Any?>, resetImageOnChange: Boolean = true): PagerState =
    rememberSaveable(
        imageUrls,
        saver = Saver(
            // Only the page index is saved, under the key "page".
            save = { mapOf("page" to it.index) },
            restore = { PagerState(it["page"] as Int, imageUrls, resetImageOnChange) },
        ),
        init = `GalleryPagerKt$$ExternalSyntheticLambda6`(initialPage, imageUrls, resetImageOnChange) as () -> PagerState,
    )
