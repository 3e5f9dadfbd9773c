package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

@Suppress("LambdaWithoutNamedArguments")
/**
 * Notifies the gallery interaction callback when the user scrolls the gallery pager to another page.
 */
internal class GalleryInteractionEffect(
    private val pagerState: PagerState,
    private val updatedOnGalleryInteraction: State<() -> Unit>
) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends until the surrounding effect is cancelled, so it runs for as long as the pager
     * stays composed.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // The flow emits only when currentPage actually changes; repeated reads of the same page
        // produce no new value.
        snapshotFlow { pagerState.currentPage }
            // the initial page is not an interaction
            .drop(1)
            .collect(GalleryInteractionCollector(updatedOnGalleryInteraction))
    }
}
