/*
 * A click action that hands its stored variant link to the selection callback when invoked.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions

private class VariantLinkAction(
    private val onSelect: (ProductDimensions.ProductDimension.VariantLink) -> Unit,
    private val link: ProductDimensions.ProductDimension.VariantLink,
) : () -> Unit {
    override fun invoke() {
        onSelect(link)
    }
}
