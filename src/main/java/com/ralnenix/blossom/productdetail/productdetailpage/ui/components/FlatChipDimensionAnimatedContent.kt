/*
 * Content for an animated-visibility block that shows the info column for the variant currently
 * held in the shared selectedVariant state, and recomposes when that state changes.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions

internal class FlatChipDimensionAnimatedContent(
    private val selectedVariant: MutableState<ProductDimensions.ProductDimension.VariantLink>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        VariantInfoColumn(variant = selectedVariant.value)
    }
}
