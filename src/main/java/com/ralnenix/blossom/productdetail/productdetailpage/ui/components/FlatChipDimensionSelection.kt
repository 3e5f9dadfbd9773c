/*
 * Reveals the selected variant once. If it is not yet visible, it waits 300 ms, copies the
 * dimension's selected variant into selectedVariant, then sets isVisible.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.MutableState

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions

import kotlinx.coroutines.delay

internal suspend fun flatChipDimensionSelection(
    isVisible: MutableState<Boolean>,
    currentDimension: MutableState<ProductDimensions.ProductDimension>,
    selectedVariant: MutableState<ProductDimensions.ProductDimension.VariantLink>,
) {
    if (isVisible.value) return

    delay(300L)
    // Throws NoSuchElementException if no variant is selected.
    selectedVariant.value = currentDimension.value.variants.first { it.isSelected }
    isVisible.value = true
}
