/*
 * A click action for a variant in a categorized list. It first writes the new selection into
 * shared Compose state, then tells the caller which variant was chosen.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.MutableState
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.productdetail.ui.updateSelection

internal class CategorizedVariantClick(
    private val variant: ProductDimensions.ProductDimension.VariantLink,
    private val onVariantSelection: (ProductDimensions.ProductDimension.VariantLink) -> Unit,
    private val currentDimensions: MutableState<ProductDimensions.NestedDimensions>,
) : () -> Unit {
    override fun invoke() {
        // The state is written before the callback runs, so anything the callback reads from
        // currentDimensions already shows the new variant.
        currentDimensions.value = currentDimensions.value.updateSelection(variant)
        onVariantSelection(variant)
    }
}
