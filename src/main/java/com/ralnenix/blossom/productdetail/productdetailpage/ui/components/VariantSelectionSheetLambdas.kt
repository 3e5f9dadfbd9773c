/*
 * Keeps composable lambdas for the variant selection sheet in an object, so each lambda is created
 * once and the same instance is reused wherever it is passed; their texts come from localized
 * string keys.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

internal object VariantSelectionSheetLambdas {

    /**
     * Runs as a lazy list item; the padding leaves no end inset and gives a 24dp bottom gap
     * against a 16dp top.
     */
    val priceDisclaimer: @Composable LazyItemScope.() -> Unit = {
        val text = getL10n().resolve("productDetail.variant.priceDisclaimer")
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
     * Same kind of string lookup as priceDisclaimer, for the voucher field's placeholder text.
     */
    val voucherPlaceholder: @Composable () -> Unit = {
        val placeholder =
            getL10n().resolve("productDetail.variant.voucher.textFieldPlaceholder")
        Text(placeholder)
    }
}
