/*
 * Holds one detail entry's image together with its header and body text.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.ui.graphics.painter.Painter

internal data class DetailInfo(
    val image: Painter,
    val headerText: String,
    val contentText: String,
)
