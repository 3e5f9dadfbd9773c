/*
 * Carries the SecondaryButtonM arguments as a ComposableSpec passed to the catalog.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * textStyle is private and not readable from outside. icon and enabled are optional, defaulting to
 * null and true.
 */
internal class SecondaryButtonMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    val icon: AssetDefinition? = null,
    val enabled: Boolean = true,
    private val textStyle: TextStyle,
    val shape: Shape
) : ComposableSpec
