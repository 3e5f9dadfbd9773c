/*
 * Shaped like a LaunchedEffect block, it jumps the pager to the given page without animating and
 * ignores the received scope.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@Suppress("LambdaWithoutNamedArguments")
/**
 * Scrolls the gallery pager to the given page.
 */
internal class GalleryPageScroller(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
