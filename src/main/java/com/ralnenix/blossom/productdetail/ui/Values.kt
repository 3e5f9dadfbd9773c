package com.ralnenix.blossom.productdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

/**
 * Image aspect ratio. IMAGE_ASPECT_RATIO is width over height, so an image 350 wide is 490 tall.
 */
const val IMAGE_ASPECT_RATIO = 5f / 7

val horizontalScreenPadding: Dp
    @Composable @ReadOnlyComposable get() = Theme.dimensions.spacing._16

val verticalComponentSpacing: Dp
    @Composable @ReadOnlyComposable get() = Theme.dimensions.spacing._24

val maxLayoutWidth: Dp = 840.dp

val recommendationTileWidth: Dp = 156.dp

val reviewCardHeight: Dp = 190.dp
