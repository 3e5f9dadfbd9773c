/*
 * Each invocation reads the pager's current page at that moment and passes it to onPageChange.
 * Later page changes are not observed here, and the scope argument goes unused.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@Suppress("LambdaWithoutNamedArguments")
/**
 * Reports the current page of the dialog's gallery to [onPageChange].
 */
internal class ProductGalleryDialogPageChangeEffect(
    private val onPageChange: Function1<Int, Unit>,
    private val galleryPagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        onPageChange(galleryPagerState.currentPage)
    }
}
