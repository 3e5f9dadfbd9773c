/*
 * Draws a full-width secondary button for a catalog spec. It passes the spec's text, click
 * handler, modifier, enabled flag, icon and shape straight to ButtonFullwidthM and adds the
 * secondary colours from OGTheme.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.OGTheme

/**
 * When spec.enabled is false, Material buttonColors switches to secondaryDisabled and
 * text.disabled, and the border is read from borderStroke for that same flag.
 */
internal val SecondaryButtonFullwidthMSpecContent: @Composable CatalogScope.(SecondaryButtonFullwidthMSpec) -> Unit = { spec ->
    ButtonFullwidthM(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        enabled = spec.enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = OGTheme.colors.background.button.secondaryDefault,
            contentColor = OGTheme.colors.primary.primary100,
            disabledBackgroundColor = OGTheme.colors.background.button.secondaryDisabled,
            disabledContentColor = OGTheme.colors.text.disabled
        ),
        border = borderStroke(spec.enabled).value,
        icon = spec.icon,
        shape = spec.shape
    )
}
