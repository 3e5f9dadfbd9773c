/*
 * Shows SecondaryButtonM in the catalog with no text argument, an empty click handler and
 * Theme.shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * It passes false where the XS and full-width previews pass true.
 */
internal val SecondaryButtonMPreview: @Composable CatalogScope.() -> Unit = {
    SecondaryButtonM(remember { {} }, Modifier, false, shape = Theme.shape)
}
