/*
 * Click handler that makes one variant the selected one in the shared dimension state, then
 * reports that variant to the callback.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.MutableState

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions

internal class VariantSelectionClick(
    private val onVariantSelection: (ProductDimensions.ProductDimension.VariantLink) -> Unit,
    private val variant: ProductDimensions.ProductDimension.VariantLink,
    private val currentDimension: MutableState<ProductDimensions.ProductDimension>,
) : () -> Unit {
    override fun invoke() {
        // Compares by equality. With variants [A selected, B], clicking B gives [A, B selected].
        // The state is updated before the callback runs.
        currentDimension.value = currentDimension.value.copy(
            variants = currentDimension.value.variants.map { it.copy(isSelected = it == variant) },
        )
        onVariantSelection(variant)
    }
}
