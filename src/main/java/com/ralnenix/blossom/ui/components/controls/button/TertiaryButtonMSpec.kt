/*
 * Holds a medium tertiary button's arguments as an immutable ComposableSpec, built by
 * TertiaryButtonM and given to CatalogScope.retrieve.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * shape takes any Shape, so RoundedCornerShape values pass straight through.
 */
class TertiaryButtonMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    val icon: AssetDefinition? = null,
    val enabled: Boolean = true,
    val textStyle: TextStyle,
    val shape: Shape
): ComposableSpec
