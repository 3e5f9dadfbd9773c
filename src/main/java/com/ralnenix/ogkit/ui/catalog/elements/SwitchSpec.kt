/*
 * Holds the modifier, current checked value and change callback that switchLambda reads.
 */
package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class SwitchSpec(
    val modifier: Modifier,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
) : ComposableSpec
