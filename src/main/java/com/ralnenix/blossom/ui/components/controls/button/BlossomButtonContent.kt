/*
 * Draws a button's row content from values fixed at construction: an optional icon, then the label
 * centered in the given style. It runs by invoking the instance with a RowScope receiver.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnenix.ogkit.ui.theme.AssetDefinition

class BlossomButtonContent(
    private val icon: AssetDefinition?,
    private val text: String,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun RowScope.invoke() {
        // A null icon draws only the text, with no leading gap.
        icon?.let {
            Icon(
                painter = it.getPainter(),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp)
            )
        }

        Text(
            text = text,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}
