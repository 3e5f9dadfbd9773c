/*
 * Renders one result-detail row: a small badge showing bubbleText on a rounded background, then
 * the explanatory text to its right. The badge is hidden from accessibility services, and the
 * text's description carries a localized label built from bubbleText, so a screen reader reads
 * both as one item.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ResultDetailsElement(
    bubbleText: String,
    text: String
) {
    // Fills the %{tipNumber} placeholder with bubbleText; only the second Text uses this label.
    val openAccessibilityLabel = getL10n().resolve("bfg.fitHelper.resultInfo.tip.accessibility", "%{tipNumber}" to bubbleText)

    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Read here so the draw lambda uses a plain value.
        val badgeColor = Theme.colors.background.badge
        Text(
            modifier = Modifier
                .drawBehind {
                    // drawRoundRect works in pixels, so dp is converted here. Because padding
                    // follows drawBehind, the rectangle covers the 6dp padding around the badge
                    // text.
                    val cornerRadius = CornerRadius(6.dp.toPx(), 6.dp.toPx())
                    drawRoundRect(
                        color = badgeColor,
                        cornerRadius = cornerRadius
                    )
                }
                .padding(6.dp)
                // The bubble is announced together with the text of the second element
                .semantics { invisibleToUser() },
            text = bubbleText,
            style = Theme.typography.label,
            color = Theme.colors.text.badge,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .semantics {
                    // This description takes the place of the visible text when read aloud.
                    contentDescription = "$openAccessibilityLabel \n $text"
                },
            text = text,
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.m.regular
        )
    }
}
