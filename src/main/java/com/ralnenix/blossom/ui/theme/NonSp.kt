package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The same style with its sizes undone from the user's font scale, for text that must keep its size
 * (e.g. the two-line product title in the app bar).
 */
val TextStyle.nonSp: TextStyle
    @Composable @ReadOnlyComposable get() {
        val fontScale = LocalDensity.current.fontScale
        fun TextUnit.unscaled(): TextUnit = if (isSp) (value / fontScale).sp else this
        return copy(fontSize = fontSize.unscaled(), lineHeight = lineHeight.unscaled())
    }
