/*
 * Holds the text, click handler, styling and enabled state as read-only properties; text, onClick,
 * textStyle and shape have no defaults and must be given.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

class PrimaryButtonFullwidthMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    val icon: AssetDefinition? = null,
    val enabled: Boolean = true,
    private val textStyle: TextStyle,
    val shape: Shape
) : ComposableSpec
