/*
 * Draws an info icon button whose click sets a caller-owned MutableState flag to true, which
 * requests the conditions sheet; the button never sets it back to false, so the owner of the flag
 * must clear it.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

internal class ConditionsButtonContent(
    private val showConditionsSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // remember keeps one lambda instance across recompositions, so IconButton does not get a
        // new onClick each time.
        val onClick = remember { { showConditionsSheet.value = true } }
        val modifier = Modifier.keyboardFocusBorder()
        IconButton(onClick, modifier) {
            val painter = Theme.assets.__24x24.info.onDark.getPainter()
            BlossomIcon(
                painter,
                getL10n().resolve("productDetail.dynamicYieldBanner.info.button.accessibility"),
            )
        }
    }
}
