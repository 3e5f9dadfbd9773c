/*
 * Pairs a modifier with a TopAppBarTitle for drawing only the title.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class TopAppBarTitleSpec(
    val modifier: Modifier,
    val title: TopAppBarTitle,
) : ComposableSpec
