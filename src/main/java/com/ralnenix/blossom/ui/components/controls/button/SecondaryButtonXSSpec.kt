/*
 * Carries the SecondaryButtonXS arguments as a ComposableSpec passed to the catalog.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * textStyle is private to this class. icon defaults to null, enabled defaults to true, and
 * textStyle and shape must always be supplied.
 */
internal class SecondaryButtonXSSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    val icon: AssetDefinition? = null,
    val enabled: Boolean = true,
    private val textStyle: TextStyle,
    val shape: Shape
) : ComposableSpec
