/*
 * Draws a tertiary button when invoked in composition, labelled with the general cancel string and
 * styled like the button in ShowDirectionsDialog1. A click goes straight to the dismiss callback
 * and nothing else runs.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder


class ShowDirectionsDialog2(
    private val scope: CatalogScope,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.keyboardFocusBorder()
        val text = getString("general.cancel")
        scope.TertiaryButtonM(
            text = text,
            onClick = onDismiss,
            modifier = modifier,
            textStyle = Theme.typography.button.label.m.copy(
                color = Theme.colors.text.primary
            )
        )
    }
}
