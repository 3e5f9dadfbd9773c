/*
 * Adds optional top and bottom hairlines in the theme's background20 color, drawn after the
 * content so they sit on top of it.
 */
package com.ralnenix.blossom.ui.components.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun Modifier.appBarDivider(
    showTop: Boolean = false,
    showBottom: Boolean = false
): Modifier {
    val lineColor = Theme.colors.background.background20
    val lineHeight = 0.6.dp
    // The 0.6dp stroke becomes pixels through the current density, for example 1.5px at density
    // 2.5.
    val linePx = with(LocalDensity.current) { lineHeight.toPx() }
    return this
        .drawWithContent {
            drawContent()
            if (showTop) {
                drawLine(
                    lineColor,
                    Offset(x = 0f, y = 0f),
                    Offset(x = size.width, y = 0f),
                    linePx
                )
            }
            // The line is centered at height minus 1, so a 1.5px stroke spans height−1.75 to
            // height−0.25 and stays inside the bounds.
            if (showBottom) {
                drawLine(
                    lineColor,
                    Offset(x = 0f, y = size.height - 1),
                    Offset(x = size.width, y = size.height - 1),
                    linePx
                )
            }
        }
}
