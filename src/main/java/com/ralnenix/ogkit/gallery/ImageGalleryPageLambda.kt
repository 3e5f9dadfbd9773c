/*
 * Builds the composable for one gallery page. It maps the page's model through dataProducer and
 * loads the result with Coil's singleton image loader. Rendering for each load state is delegated
 * to ImageGalleryAsyncContent, which receives the zoom state, catalog scope and indicator colour
 * this instance was built with.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import coil3.SingletonImageLoader
import androidx.compose.ui.graphics.Color
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal class ImageGalleryPageLambda(
    private val dataProducer: (Any?) -> Any?,
    private val customContent: (@Composable SubcomposeAsyncImageScope.(page: Int, model: Any?, pagerZoomState: PagerZoomState) -> Unit)?,
    private val pagerZoomState: PagerZoomState,
    private val scope: CatalogScope,
    private val loadingIndicatorColor: Color
) {
    @Composable
    operator fun invoke(
        pagerScope: GalleryPagerScope, page: Int, model: Any?
    ) = pagerScope.run {
        // remember, keyed on dataProducer and model, reruns dataProducer only when either of them
        // changes, so plain recompositions reuse the same request; custom content later receives
        // the untransformed model.
        SubcomposeAsyncImage(
            model = remember(dataProducer, model) { dataProducer(model) },
            contentDescription = null,
            imageLoader = SingletonImageLoader.get(LocalContext.current),
            modifier = androidx.compose.ui.Modifier.semantics(false) {
                // Exposes each page as one cell in a single-row collection, with the page index as
                // the column; page 3 becomes row 0, column 3, spanning one row and one column.
                collectionItemInfo = CollectionItemInfo(0, 1, page, 1)
            },
            alignment = androidx.compose.ui.Alignment.Center,
            alpha = 1.0f,
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
            transform = coil3.compose.AsyncImagePainter.DefaultTransform,
            content = {
                ImageGalleryAsyncContent(
                    customContent = customContent,
                    pagerScope = pagerScope,
                    pagerZoomState = pagerZoomState,
                    scope = this@ImageGalleryPageLambda.scope,
                    loadingIndicatorColor = loadingIndicatorColor,
                    page = page,
                    model = model
                )(this)
            }
        )
    }

}
