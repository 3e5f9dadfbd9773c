/*
 * Shows SecondaryButtonXS in the catalog with sample text, an empty click handler, a default
 * Modifier and Theme.shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The click lambda is remembered, so recomposition reuses the same instance.
 */
internal val SecondaryButtonXSPreview: @Composable CatalogScope.() -> Unit = {
    SecondaryButtonXS("Secondary Button", remember { {} }, Modifier, true, shape = Theme.shape)
}
