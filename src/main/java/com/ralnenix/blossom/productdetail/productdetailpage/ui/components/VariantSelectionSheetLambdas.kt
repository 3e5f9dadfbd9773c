package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n

internal object VariantSelectionSheetLambdas {

    /**
     * Called before reading strings so the product detail texts are available to getString.
     */
    val priceDisclaimer: @Composable LazyItemScope.() -> Unit = {
        getProductDetail(l10n)
        val text = getString("productDetail.variant.priceDisclaimer")
        val style = Theme.typography.copy.s
        val color = Theme.colors.text.onLight
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 24.dp),
            color = color,
            style = style,
        )
    }

    /**
     * Same string lookup as priceDisclaimer, for the voucher field's placeholder text.
     */
    val voucherPlaceholder: @Composable () -> Unit = {
        getProductDetail(l10n)
        val placeholder =
            getString("productDetail.variant.voucher.textFieldPlaceholder")
        Text(placeholder)
    }
}
