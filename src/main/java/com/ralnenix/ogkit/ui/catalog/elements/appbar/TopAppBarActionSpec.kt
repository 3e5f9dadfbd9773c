/*
 * Holds the inputs for one app bar action button, which the catalog's action lambda reads.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class TopAppBarActionSpec(
    val icon: Painter,
    val description: String?,
    val onClick: () -> Unit,
    val badgeText: String?,
    val testTag: String?,
) : ComposableSpec {
    /**
     * This is not a constructor parameter, so it is always the plain Modifier.
     */
    val modifier: Modifier = Modifier
}
