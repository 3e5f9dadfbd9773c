/*
 * Catalog preview of the full-width M tertiary button in its enabled state, with a fixed label and
 * the default Modifier.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * remember keeps one no-op click lambda across recompositions, so the onClick argument stays
 * stable.
 */
val TertiaryButtonFullwidthMEnabledSection: @Composable CatalogScope.() -> Unit = {
    TertiaryButtonFullwidthM(
        text = "Tertiary Button",
        onClick = remember { { } },
        modifier = Modifier,
        enabled = true,
    )
}
