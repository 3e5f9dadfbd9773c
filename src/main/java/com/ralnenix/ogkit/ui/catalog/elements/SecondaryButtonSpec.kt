/*
 * Carries the text, click handler, modifier, enabled flag, text style and shape that
 * secondaryButtonLambda reads to draw a bordered button.
 */
package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class SecondaryButtonSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec
