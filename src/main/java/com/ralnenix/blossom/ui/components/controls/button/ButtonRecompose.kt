/*
 * Chooses one of three button composables from an integer kind and forwards the same stored
 * parameters to it. All values are captured at construction as private vals and passed on
 * unchanged. Invoking the instance as a composable does the dispatch, so showing different values
 * needs a new instance.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Every field here is non-null, including icon and border, unlike the nullable icon in
 * BlossomButtonContent.
 */
class ButtonRecompose(
    private val kind: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val icon: AssetDefinition,
    private val enabled: Boolean,
    private val colors: ButtonColors,
    private val border: BorderStroke,
    private val textStyle: TextStyle,
    private val shape: Shape,
) {
    @Composable
    operator fun invoke() {
        // kind 0 = XS, 1 = full width M, anything else = M
        when (kind) {
            0 -> {
                // Each branch passes the same nine arguments, so adding a field means updating all
                // three calls.
                ButtonXS(
                    text = text,
                    onClick = onClick,
                    modifier = modifier,
                    icon = icon,
                    enabled = enabled,
                    colors = colors,
                    border = border,
                    textStyle = textStyle,
                    shape = shape
                )
            }
            1 -> {
                ButtonFullwidthM(
                    text = text,
                    onClick = onClick,
                    modifier = modifier,
                    icon = icon,
                    enabled = enabled,
                    colors = colors,
                    border = border,
                    textStyle = textStyle,
                    shape = shape
                )
            }
            else -> {
                // Fallback for any kind other than 0 or 1: for example, 2 or -1 both render
                // ButtonM, so an unknown kind never fails.
                ButtonM(
                    text = text,
                    onClick = onClick,
                    modifier = modifier,
                    icon = icon,
                    enabled = enabled,
                    colors = colors,
                    border = border,
                    textStyle = textStyle,
                    shape = shape
                )
            }
        }
    }
}
