package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions

// Content type of the flat dimension list items; all items share the same (null) type.
private class FlatDimensionItemContentType(
    private val items: List<ProductDimensions.ProductDimension.VariantLink>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index even though the value is unused.
        items[index]
        // A single null type lets every row reuse the same composition slot.
        return null
    }
}
