/*
 * Renders one variant of a flat dimension for each lazy-list index: a list row followed by a thin
 * divider. The row's click handler is a VariantSelectionClick, which rewrites the selection flags
 * in the shared currentDimension state and then forwards the variant to the callback.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.productdetail.ui.ThinHorizontalDivider

internal class FlatDimensionItemContent(
    private val items: List<ProductDimensions.ProductDimension.VariantLink>,
    private val onVariantSelection: (ProductDimensions.ProductDimension.VariantLink) -> Unit,
    private val currentDimension: MutableState<ProductDimensions.ProductDimension>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val variant = items[index]
        val onClick =
            remember(variant, onVariantSelection) { VariantSelectionClick(onVariantSelection, variant, currentDimension) }
        VariantListItem(variant = variant, index = index, onClick = onClick)
        ThinHorizontalDivider()
    }
}
