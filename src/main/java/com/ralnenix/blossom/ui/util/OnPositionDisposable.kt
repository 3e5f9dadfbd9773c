package com.ralnenix.blossom.ui.util

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

/**
 * Effect result that reports a zero offset, empty rect and zero size on dispose, so observers can
 * clear any stale position.
 */
class OnPositionDisposable(private val onPositionChanged: (Offset, Rect, IntSize) -> Unit) : DisposableEffectResult {
    override fun dispose(){
        // Reports an empty position once the effect leaves the composition
        onPositionChanged(Offset.Zero, Rect(0f, 0f, 0f, 0f), IntSize.Zero)
    }
}
