/*
 * Bundles the arguments for a full-width tertiary button into a ComposableSpec.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Here textStyle is a public property, unlike the private one in the secondary specs. icon
 * defaults to null.
 */
internal class TertiaryButtonFullwidthMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    val icon: AssetDefinition? = null,
    val enabled: Boolean = true,
    val textStyle: TextStyle,
    val shape: Shape
) : ComposableSpec
