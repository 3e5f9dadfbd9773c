/*
 * Draws a tertiary button with a keyboard focus border and primary-colored text when invoked in
 * composition. Clicking it calls the confirm callback and then the dismiss callback.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder


class ShowDirectionsDialog1(
    private val scope: CatalogScope,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.keyboardFocusBorder()
        val text = getString("shopFinder.showMapDialog.actionOk")
        scope.TertiaryButtonM(
            text = text,
            onClick = remember(onConfirm, onDismiss) {
                {
                    onConfirm()
                    onDismiss()
                }
            },
            modifier = modifier,
            textStyle = Theme.typography.button.label.m.copy(
                color = Theme.colors.text.primary
            )
        )
    }
}
