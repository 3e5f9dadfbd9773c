package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec

/**
 * Override that forwards text, clicks, modifier and enabled; style and shape fall back to
 * TertiaryButtonFullwidthM's defaults.
 */
val TertiaryButtonSpecOverride: @Composable CatalogScope.(TertiaryButtonSpec) -> Unit = {
    TertiaryButtonFullwidthM(
        text = it.text,
        onClick = it.onClick,
        modifier = it.modifier,
        enabled = it.enabled,
    )
}
