package com.ralnenix.blossom.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

/**
 * Reports the element's position in the root, its bounds within the root and its size whenever
 * its layout changes, and an empty position once it leaves the composition.
 */
@Composable
fun Modifier.onPositionChanged(onPositionChanged: (Offset, Rect, IntSize) -> Unit): Modifier {
    DisposableEffect(onPositionChanged) { OnPositionDisposable(onPositionChanged) }
    return onGloballyPositioned(remember(onPositionChanged) { OnPositionChangedLambda(onPositionChanged) })
}
