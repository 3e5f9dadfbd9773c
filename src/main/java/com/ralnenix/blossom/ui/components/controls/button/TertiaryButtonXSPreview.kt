/*
 * Shows TertiaryButtonXS in the catalog with no text argument, a default Modifier and Theme.shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * remember keeps the empty click lambda the same across recompositions.
 */
internal val TertiaryButtonXSPreview: @Composable CatalogScope.() -> Unit = {
    TertiaryButtonXS(remember { {} }, Modifier, true, shape = Theme.shape)
}
