package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import coil3.SingletonImageLoader
import coil3.compose.SubcomposeAsyncImage
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function5

internal class ImageGalleryPageLambda(
    private val dataProducer: Function1<Any?, Any?>,
    private val customContent: ComposableLambdaImpl?,
    private val pagerZoomState: PagerZoomState,
    private val scope: CatalogScope,
    private val loadingIndicatorColor: Long
) : Function5<GalleryPagerScope, @ParameterName(name = "page") Int, @ParameterName(name = "model") Any?, Composer, Int, Unit> {
    override fun invoke(
        pagerScope: GalleryPagerScope, page: Int, model: Any?, composer: Composer, changed: Int
    ) = pagerScope.run {
        // Remembering on both dataProducer and model reruns the producer only when either changes,
        // not on every recomposition of the page.
        SubcomposeAsyncImage(
            model = remember(dataProducer, model) { dataProducer(model) },
            contentDescription = null,
            imageLoader = SingletonImageLoader.get(LocalContext.current),
            modifier = androidx.compose.ui.Modifier.semantics(false) {
                // Each page reports itself as row 0, column page, spanning one row and one column,
                // so accessibility services can announce its position in the gallery.
                collectionItemInfo = CollectionItemInfo(0, 1, page, 1)
            },
            alignment = androidx.compose.ui.Alignment.Center,
            alpha = 1.0f,
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
            transform = coil3.compose.AsyncImagePainter.DefaultTransform,
            content = ImageGalleryAsyncContent(
                customContent = customContent,
                pagerScope = pagerScope,
                pagerZoomState = pagerZoomState,
                scope = this@ImageGalleryPageLambda.scope,
                loadingIndicatorColor = loadingIndicatorColor,
                page = page,
                model = model
            )
        )
    }

}
