package com.ralnenix.blossom.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Draws a Sunshine icon asset in its own colors (the assets come in colored variants such as
 * `primary` or `onDark`, so no tint is applied).
 */
@Composable
fun BlossomIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = Color.Unspecified,
    )
}
