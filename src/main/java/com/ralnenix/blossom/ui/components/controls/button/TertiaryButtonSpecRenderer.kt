/*
 * Renders the shared TertiaryButtonSpec with the full-width M tertiary button.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec

/**
 * Only text, onClick, modifier, textStyle and enabled are forwarded. Every other parameter keeps
 * TertiaryButtonFullwidthM's default.
 */
val TertiaryButtonSpecRenderer: @Composable CatalogScope.(TertiaryButtonSpec) -> Unit = {
    TertiaryButtonFullwidthM(
        text = it.text,
        onClick = it.onClick,
        modifier = it.modifier,
        textStyle = it.textStyle,
        enabled = it.enabled,
    )
}
