package com.ralnenix.ogkit.ui.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Written for the build (callers named it, no source held it): while the element has focus, an
 * outline is drawn: a white stroke twice as wide under a black one. [keyboardFocusBorder] draws it
 * just outside the bounds (as ModifierLambda's branches 19/20 do), [keyboardFocusBorderInner]
 * just inside them, for elements whose parent clips.
 */
fun Modifier.keyboardFocusBorder(): Modifier = focusBorder(inner = false)

fun Modifier.keyboardFocusBorderInner(): Modifier = focusBorder(inner = true)

private fun Modifier.focusBorder(inner: Boolean): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    onFocusChanged { focused = it.isFocused }
        .drawWithContent {
            drawContent()
            if (focused) {
                val borderWidth = 2.dp.toPx()
                val doubleWidth = borderWidth * 2
                val topLeft = if (inner) Offset(borderWidth, borderWidth) else Offset(-borderWidth, -borderWidth)
                val outline = if (inner) Size(size.width - doubleWidth, size.height - doubleWidth)
                else Size(size.width + doubleWidth, size.height + doubleWidth)
                drawRect(color = Color.White, topLeft = topLeft, size = outline, style = Stroke(doubleWidth))
                drawRect(color = Color.Black, topLeft = topLeft, size = outline, style = Stroke(borderWidth))
            }
        }
}
