/*
 * Holds every argument of DimensionSheetContent as a field, so the sheet can be built later from
 * one object instead of a capturing lambda. It adds no logic of its own.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composable
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * A simple wrapper for DimensionSheetContent that can be used in a composable function.
 */
private class DimensionSheetContentLambda(
    private val scope: CatalogScope,
    private val content: ProductDimensions.Content,
    private val button: AddToBasketButton?,
    private val style: ProductDimensions.Config.Style,
    private val link: ProductDimensions.ProductDimension.VariantLink,
    private val onSelect: (ProductDimensions.ProductDimension.VariantLink) -> Unit,
    private val title: String,
    private val onAddToBasket: ((String) -> Unit)?,
    private val onShare: ((String) -> Unit)?,
    private val onDetails: ((String) -> Unit)?,
    private val onWishlistClick: (ProductDimensions.Content, Boolean) -> Unit,
) {
    @Composable
    fun invoke() {
        // All eleven fields are passed by position. onAddToBasket, onShare and onDetails share the
        // type ((String) -> Unit)?, so reordering them here or in DimensionSheetContent would swap
        // them without a compile error.
        DimensionSheetContent(
            scope,
            content,
            button,
            style,
            link,
            onSelect,
            title,
            onAddToBasket,
            onShare,
            onDetails,
            onWishlistClick,
        )
    }
}
