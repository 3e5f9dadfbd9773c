/*
 * Holds an extra-small tertiary button's arguments as an immutable ComposableSpec, built by
 * TertiaryButtonXS for CatalogScope.retrieve.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * text is a field, though TertiaryButtonXS always fills it with one fixed label.
 */
class TertiaryButtonXSSpec (
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    val icon: AssetDefinition? = null,
    val enabled: Boolean = true,
    val textStyle: TextStyle,
    val shape: Shape
) : ComposableSpec
