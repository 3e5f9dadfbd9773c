/*
 * Adapts a callback of root position, root bounds and size into a (LayoutCoordinates) -> Unit
 * function.
 */
package com.ralnenix.blossom.ui.util

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize

class OnPositionChangedLambda(private val onPositionChanged: (Offset, Rect, IntSize) -> Unit) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoords: LayoutCoordinates) {
        // The bounding box is clipped to ancestor bounds by default, so it may be smaller than the
        // unclipped offset and size.
        onPositionChanged.invoke(
            layoutCoords.positionInRoot(),
            layoutCoords.findRootCoordinates().localBoundingBoxOf(layoutCoords),
            layoutCoords.size
        )
    }
}
