/*
 * Holds every argument of VariantSelectionSheet as a field, including the dismiss callback, so the
 * sheet can be built later from one object. It adds no logic of its own.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composable
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * A simple wrapper for VariantSelectionSheet that can be used in a composable function.
 */
private class VariantSelectionSheetLambda(
    private val scope: CatalogScope,
    private val content: ProductDimensions.Content,
    private val button: AddToBasketButton?,
    private val style: ProductDimensions.Config.Style,
    private val onDismiss: () -> Unit,
    private val onSelect: (ProductDimensions.ProductDimension.VariantLink) -> Unit,
    private val title: String,
    private val onAddToBasket: ((String) -> Unit)?,
    private val onShare: ((String) -> Unit)?,
    private val onDetails: ((String) -> Unit)?,
    private val onWishlistClick: (ProductDimensions.Content, Boolean) -> Unit,
) {
    @Composable
    fun invoke() {
        // All eleven fields are passed by position. The three nullable (String) -> Unit callbacks
        // share a type, so a mismatch in their order here would compile but route the actions to
        // the wrong handlers.
        VariantSelectionSheet(
            scope,
            content,
            button,
            style,
            onDismiss,
            onSelect,
            title,
            onAddToBasket,
            onShare,
            onDetails,
            onWishlistClick,
        )
    }
}
