/*
 * Draws a full-width M tertiary button from a spec. It forwards every spec field to
 * ButtonFullwidthM and adds text-button colors, so only the content colors come from the theme.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * Both colors are read from LocalOGColors during composition, so they follow the palette of the
 * nearest provider. Being internal, the renderer is visible only inside this module.
 */
internal val TertiaryButtonFullwidthMSpecRenderer: @Composable CatalogScope.(TertiaryButtonFullwidthMSpec) -> Unit = { spec ->
    ButtonFullwidthM(
        text = spec.text,
        icon= spec.icon,
        onClick = spec.onClick,
        modifier = spec.modifier,
        enabled = spec.enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalOGColors.current.text.ondark,
            disabledContentColor = LocalOGColors.current.text.disabled
        ),
        textStyle = spec.textStyle,
        shape = spec.shape
    )
}
