/*
 * Immutable copy of the eight product fields createAddedProduct keeps; it fills one per product
 * and builds the added-product content from it without reading the Product again.
 */
package com.ralnenix.appkit.nativeui.creator

import com.ralnenix.appkit.nativeui.model.domain.Dimension
import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.domain.Price
import com.ralnenix.appkit.nativeui.model.domain.VoucherSpec

public data class ProductLens(
    val id: String,
    val shortTitle: String,
    val brandName: String?,
    val fusedDimensions: List<Dimension>,
    val individualDimensions: List<Dimension>,
    val price: Price,
    val images: List<Image>,
    val voucherSpec: VoucherSpec?,
)
