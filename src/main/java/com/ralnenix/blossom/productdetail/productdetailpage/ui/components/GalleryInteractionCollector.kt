package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

@Suppress("LambdaWithoutNamedArguments")
/**
 * Invokes the latest gallery interaction callback for every page change it receives.
 */
internal class GalleryInteractionCollector(
    private val updatedOnGalleryInteraction: State<() -> Unit>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The value is read on every emit, so a callback replaced after collection started is
        // still the one invoked.
        updatedOnGalleryInteraction.value.invoke()
    }
}
