/*
 * Adapts the variant picker sheet to DimensionSheetContent, keeping the chosen VariantLink in
 * currentSelectedVariant and passing down its current value plus a setter. Add to basket is
 * wrapped so the sheet is dismissed first and the optional caller callback runs after; notify me
 * and wishlist callbacks go through unchanged. onDismiss arrives as an argument to invoke rather
 * than as a constructor field.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal class VariantSelectionSheetContent(
    private val scope: CatalogScope,
    private val dimensions: ProductDimensions.Content,
    private val addToBasketButton: AddToBasketButton,
    private val style: ProductDimensions.Config.Style,
    private val voucherName: String,
    private val onVoucherNameChanged: (String) -> Unit,
    private val onAddToBasketClick: ((ProductDimensions.ProductDimension.VariantLink) -> Unit)?,
    private val onNotifyMeClick: ((ProductDimensions.ProductDimension.VariantLink) -> Unit)?,
    private val onWishlistClick: ((toWishList: Boolean, ProductDimensions.ProductDimension.VariantLink) -> Unit)?,
    private val currentSelectedVariant: MutableState<ProductDimensions.ProductDimension.VariantLink>,
) {
    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        // Read in composition, so a call to setSelectedVariant recomposes this content with the
        // new variant.
        val selectedVariant = currentSelectedVariant.value
        val setSelectedVariant = remember { { variant: ProductDimensions.ProductDimension.VariantLink -> currentSelectedVariant.value = variant } }
        // Rebuilt when onDismiss or onAddToBasketClick changes; if onAddToBasketClick is null, a
        // click still dismisses the sheet but nothing else runs.
        val onDimensionAddToBasket: (ProductDimensions.ProductDimension.VariantLink) -> Unit = remember(onDismiss, onAddToBasketClick) {
            { variant: ProductDimensions.ProductDimension.VariantLink ->
                onDismiss()
                onAddToBasketClick?.invoke(variant)
            }
        }

        DimensionSheetContent(
            scope,
            dimensions = dimensions,
            addToBasketButton = addToBasketButton,
            style = style,
            currentSelectedVariant = selectedVariant,
            setSelectedVariant = setSelectedVariant,
            voucherName = voucherName,
            onVoucherNameChanged = onVoucherNameChanged,
            onAddToBasketClick = onDimensionAddToBasket,
            onNotifyMeClick = onNotifyMeClick,
            onWishlistClick = onWishlistClick,
        )
    }
}
