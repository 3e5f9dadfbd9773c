/*
 * Renders the conditions text as the body of a sheet, using the theme's medium regular copy style
 * and on-light colour, with 24 spacing on start, end and bottom.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme

internal class ConditionsSheetContent(
    private val text: String,
) {
    @Composable
    operator fun invoke(it: () -> Unit) {
        val style = Theme.typography.copy.m.regular
        val color = Theme.colors.text.onLight
        // No top padding is applied, so the text sits directly under whatever comes before it in
        // the sheet.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = Theme.dimensions.spacing._24,
                end = Theme.dimensions.spacing._24,
                bottom = Theme.dimensions.spacing._24,
            ),
            color = color,
            style = style,
        )
    }
}
