/*
 * Holds the arguments of a medium primary button as a ComposableSpec, the object that
 * PrimaryButtonM passes to retrieve.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * textStyle is private, so only code inside this class can read it. Shape is typed more broadly
 * than RoundedCornerShape.
 */
class PrimaryButtonMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    val icon: AssetDefinition? = null,
    val enabled: Boolean = true,
    private val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec
