/*
 * Catalog preview of the full-width M tertiary button in its disabled state.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * This uses the full-width variant with enabled set to false and a remembered no-op click.
 */
val TertiaryButtonSection: @Composable CatalogScope.() -> Unit = {
    TertiaryButtonFullwidthM(
        text = "Tertiary Button",
        onClick = remember { { } },
        modifier = Modifier,
        enabled = false,
    )
}
