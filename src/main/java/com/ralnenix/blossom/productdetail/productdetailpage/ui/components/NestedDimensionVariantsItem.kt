/*
 * Lists the variants of the selected nested entry and sends each variant click both to the
 * caller's onVariantSelection and back into selectedEntry, so one state drives this list and any
 * title reading it.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions

internal class NestedDimensionVariantsItem(
    private val onVariantSelection: (ProductDimensions.NestedDimensions.Entry) -> Unit,
    private val selectedEntry: MutableState<ProductDimensions.NestedDimensions.Entry>,
    private val currentDimensions: MutableState<ProductDimensions.NestedDimensions>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Show variants for the currently selected entry
        val variants = selectedEntry.value
        // Keyed on onVariantSelection so a new callback from the caller yields a new handler; the
        // outside callback runs before the local state is updated.
        val onVariantClick = remember(onVariantSelection) {
            { newVariant: ProductDimensions.NestedDimensions.Entry ->
                onVariantSelection(newVariant)
                selectedEntry.value = newVariant
            }
        }
        NestedDimensionVariants(
            variants = variants,
            onVariantClick = onVariantClick,
        )
    }
}
