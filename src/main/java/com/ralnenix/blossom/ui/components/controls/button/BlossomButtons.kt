/*
 * The three public buttons differ only in fixed height, default text style and whether they fill
 * the width. All of them funnel into the private BlossomButton, which builds the icon-and-text
 * content and hands colours, border and shape to a Material button unchanged. Text styles default
 * to the typography provided where the button is called.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/*
 * Written for the build: the button specs' renderers call ButtonXS, ButtonM and ButtonFullwidthM,
 * which no source held. They draw a Material button of the given colors, border and shape with
 * BlossomButtonContent (optional icon, then the text); XS is 32dp high, M 48dp, the full-width M
 * fills the width.
 */

@Composable
fun ButtonXS(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    enabled: Boolean = true,
    colors: ButtonColors,
    border: BorderStroke? = null,
    textStyle: TextStyle = LocalOGTypography.current.button.label.S,
    shape: Shape,
) = BlossomButton(text, onClick, modifier, 32.dp, icon, enabled, colors, border, textStyle, shape)

/**
 * Uses the M label style, like the full-width variant, which shares its 48dp height.
 */
@Composable
fun ButtonM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    enabled: Boolean = true,
    colors: ButtonColors,
    border: BorderStroke? = null,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape,
) = BlossomButton(text, onClick, modifier, 48.dp, icon, enabled, colors, border, textStyle, shape)

/**
 * fillMaxWidth is appended after the caller's modifier, so a width the caller sets earlier in the
 * chain still limits the button.
 */
@Composable
fun ButtonFullwidthM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    enabled: Boolean = true,
    colors: ButtonColors,
    border: BorderStroke? = null,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape,
) = BlossomButton(text, onClick, modifier.fillMaxWidth(), 48.dp, icon, enabled, colors, border, textStyle, shape)

/**
 * Applies the height after the caller's modifier; a height set earlier by the caller takes
 * precedence, because the first size constraint in a chain wins.
 */
@Composable
private fun BlossomButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    height: Dp,
    icon: AssetDefinition?,
    enabled: Boolean,
    colors: ButtonColors,
    border: BorderStroke?,
    textStyle: TextStyle,
    shape: Shape,
) {
    // The content is prepared once per composition of this function, outside the button's slot.
    val content = BlossomButtonContent(icon, text, textStyle)
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = shape,
        border = border,
        colors = colors,
    ) {
        // Runs the prepared content inside the button's content slot, where the button's row scope
        // is in effect.
        with(content) { invoke() }
    }
}
