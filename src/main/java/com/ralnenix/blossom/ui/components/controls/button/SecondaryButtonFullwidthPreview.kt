/*
 * Shows SecondaryButtonFullwidthM in the catalog with sample text, a default Modifier and
 * Theme.shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * remember keeps one empty click lambda across recompositions, so onClick does not change.
 */
internal val SecondaryButtonFullwidthPreview: @Composable CatalogScope.() -> Unit = {
    SecondaryButtonFullwidthM("Secondary Button", remember { {} }, Modifier, true, shape = Theme.shape)
}
