/*
 * Emits two centered footnote texts into a column, resolved through the theme's localization keys:
 * an explanation and an underlined privacy policy entry whose tap calls onClick. Nothing is
 * emitted when drawSideLines is false.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import com.ralnenix.ogkit.ui.theme.OGTheme

class LargeScreenContainerColumnContent(
    private val drawSideLines: Boolean,
    private val onClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // with(scope) brings ColumnScope's align into reach, which centers each text horizontally
        // within the column.
        if (drawSideLines) with(scope) {
            // The 24 dp top padding separates this pair from whatever the column placed above it.
            Text(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                text = OGTheme.l10n.resolve("inbox.noMessages.pushNotActive.footnote"),
                color = LocalOGColors.current.text.subtle,
                style = LocalOGTypography.current.footnote,
                textAlign = TextAlign.Center
            )
            // No top padding here, so this text follows the footnote directly; clickable comes
            // after the horizontal padding, so the 16 dp side margins lie outside the tap target.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { onClick() }
                    .align(Alignment.CenterHorizontally),
                text = OGTheme.l10n.resolve("inbox.noMessages.pushNotActive.privacyPolicy"),
                color = LocalOGColors.current.text.subtle,
                style = LocalOGTypography.current.footnote.copy(textDecoration = TextDecoration.Underline),
                textAlign = TextAlign.Center
            )
        }
    }
}
