package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec

/**
 * Override that forwards only text and enabled; clicks, modifier and style fall back to
 * TertiaryButtonFullwidthM's defaults.
 */
val TertiaryButtonSpecOverride: @Composable CatalogScope.(TertiaryButtonSpec) -> Unit = {
    TertiaryButtonFullwidthM(
        text = it.text,
        enabled = it.enabled,
    )
}
