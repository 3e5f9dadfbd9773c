package com.ralnenix.ogkit.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.theme.LocalOGThemeConfig

/** Widest the content of a [LargeScreenContainer] gets on a large screen. */
internal val LargeScreenMaxContentWidth = 600.dp

/**
 * Fills the available space ([modifier]) and places [content] in a foreground box
 * ([foregroundModifier]) at [alignment]. On a screen wider than [LargeScreenMaxContentWidth], with
 * [enableLargeScreenOptimization] and a theme that limits the content width, the foreground is kept
 * to that width (with 24dp vertical padding when [useVerticalPadding]); otherwise it fills the
 * width. [scrollable] makes the foreground scroll vertically.
 */
@Composable
fun LargeScreenContainer(
    modifier: Modifier = Modifier,
    foregroundModifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopCenter,
    enableLargeScreenOptimization: Boolean = true,
    useVerticalPadding: Boolean = true,
    scrollable: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize(), contentAlignment = alignment) {
        val limitWidth = enableLargeScreenOptimization &&
            LocalOGThemeConfig.current.limitContentWidth &&
            maxWidth > LargeScreenMaxContentWidth
        Box(
            modifier = foregroundModifier
                .then(if (limitWidth) Modifier.widthIn(max = LargeScreenMaxContentWidth) else Modifier.fillMaxWidth())
                .fillMaxHeight()
                .padding(vertical = if (limitWidth && useVerticalPadding) 24.dp else 0.dp)
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            contentAlignment = Alignment.TopStart,
            content = content,
        )
    }
}
