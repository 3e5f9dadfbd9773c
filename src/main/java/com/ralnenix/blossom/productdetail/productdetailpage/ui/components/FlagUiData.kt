/*
 * Bundles the background colour, text colour and label for one flag.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.ui.graphics.Color

internal data class FlagUiData(
    val bgColor: Color,
    val textColor: Color,
    val text: String,
)
