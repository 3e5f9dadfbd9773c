package com.ralnenix.ogkit.gallery

import androidx.compose.ui.geometry.Offset

/**
 * Clamps [offset] to ±[maxX] and ±[maxY]. Returns the clamped offset and the part of [offset] that
 * lay beyond the limits.
 */
internal fun applyLimits(maxX: Float, maxY: Float, offset: Offset): Pair<Offset, Offset> {
    val limited = Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
    return limited to (offset - limited)
}
