/*
 * A suspend action that scrolls a lazy list to the first dimension entry offering the selected
 * variant.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.lazy.LazyListState
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import kotlinx.coroutines.CoroutineScope

private class ScrollToSelectedVariant(
    private val dimensions: ProductDimensions.NestedDimensions,
    private val state: LazyListState,
    private val selectedVariant: ProductDimensions.ProductDimension.VariantLink,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Gives the position of the first match, or -1 if none matches. For example, if entries
        // offer [a] and [b, c] and c is selected, the index is 1.
        val selectedIndex = dimensions.entries.indexOfFirst { it.dimension.variants.contains(selectedVariant) }
        // When no entry holds the variant, the list is left where it is.
        if (selectedIndex >= 0) {
            state.scrollToItem(selectedIndex)
        }
    }
}
