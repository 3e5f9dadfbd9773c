/*
 * Draws a horizontal divider in the theme's background20 colour with thickness 0.dp, filling the
 * width but inset at the start by horizontalScreenPadding.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun ThinHorizontalDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        thickness = 0.dp,
        color = Theme.colors.background.background20,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = horizontalScreenPadding)
    )
}
