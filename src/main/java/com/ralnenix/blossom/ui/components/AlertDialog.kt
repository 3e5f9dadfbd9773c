/*
 * Wraps the Material3 alert dialog in the app's theme colors and typography, and adds a full-size
 * tinted backdrop that centres whatever content it is given. Both take their styling from Theme,
 * so they change with it.
 */
package com.ralnenix.blossom.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

/**
 * Shows a dialog with a fixed title, the caller's text and a tappable confirm label. A confirm tap
 * only runs onConfirmButtonClick, so the caller must hide the dialog there itself.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    text: String,
    confirmButton: String,
    onConfirmButtonClick: () -> Unit
) {
    // No dismiss label is set, so the dismiss slot renders nothing.
    val dismissButtonText: String? = null
    // This call goes to the Material3 dialog, because its composable slot arguments cannot match
    // this wrapper's String parameters.
    AlertDialog(
        title = {
            Text(
                text = "Airship Channel ID",
                color = Theme.colors.text.onLight,
                style = Theme.typography.headline.xl
            )
        },
        text = {
            Text(
                text = text,
                color = Theme.colors.text.black60,
                style = Theme.typography.copy.m.regular
            )
        },
        confirmButton = {
            Text(
                text = confirmButton,
                modifier = Modifier.clickable(onClick = onConfirmButtonClick),
                color = Theme.colors.text.primary,
                style = Theme.typography.button.label.m
            )
        },
        dismissButton = {
            if (dismissButtonText != null) {
                // The end padding keeps this label apart from the confirm label next to it.
                Text(
                    text = dismissButtonText,
                    modifier = Modifier
                        .clickable(onClick = onDismissRequest)
                        .padding(end = 8.dp),
                    color = Theme.colors.text.primary,
                    style = Theme.typography.button.label.m
                )
            }
        },
        onDismissRequest = onDismissRequest,
        containerColor = Theme.colors.background.background0,
        textContentColor = Theme.colors.text.black60
    )
}

/**
 * Fills all the space its parent allows with a solid overlay color, drawn as a plain rectangle,
 * and centres content on it.
 */
@Composable
fun DialogScrim(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(shape = RectangleShape, color = Theme.colors.overlay.solid60),
        contentAlignment = Alignment.Center,
        content = { content() }
    )
}
