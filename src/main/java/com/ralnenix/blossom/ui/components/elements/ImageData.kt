/*
 * Pairs a painter with an optional content description and test tag.
 */
package com.ralnenix.blossom.ui.components.elements

import androidx.compose.ui.graphics.painter.Painter

data class ImageData(
    val painter: Painter,
    val contentDescription: String? = "",
    val testTag: String? = null
)
