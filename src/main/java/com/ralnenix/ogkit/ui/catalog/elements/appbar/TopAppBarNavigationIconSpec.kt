/*
 * Holds a modifier, an optional icon painter and an optional click handler for the app bar's
 * navigation icon.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class TopAppBarNavigationIconSpec(
    val modifier: Modifier,
    val navigationIcon: Painter?,
    val onNavigationIconClicked: (() -> Unit)?,
) : ComposableSpec
