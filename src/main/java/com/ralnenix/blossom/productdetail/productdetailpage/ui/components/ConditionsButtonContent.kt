package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import io.ktor.http.keyboardFocusBorder

internal class ConditionsButtonContent(
    private val showConditionsSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Remembered so the same click lambda instance is reused across recompositions.
        val onClick = remember { { showConditionsSheet.value = true } }
        val modifier = Modifier.keyboardFocusBorder()
        IconButton(onClick, modifier) {
            val painter = Theme.assets._24x24.info.onDark.painter
            // Must run before getString so the accessibility label resolves from product detail
            // strings.
            getProductDetail(l10n)
            // The localized label serves as the icon's accessibility description.
            BlossomIcon(
                painter,
                getString("productDetail.dynamicYieldBanner.info.button.accessibility"),
            )
        }
    }
}
