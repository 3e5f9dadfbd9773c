/*
 * Groups one item's display text, its text colour and an icon asset.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.ui.graphics.Color
import com.ralnenix.ogkit.ui.theme.AssetDefinition

data class UspItem(
    val text: String,
    val textColor: Color,
    val icon: AssetDefinition,
)
