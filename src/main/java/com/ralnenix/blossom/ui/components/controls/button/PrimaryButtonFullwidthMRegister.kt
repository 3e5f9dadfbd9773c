/*
 * Passes the spec's text, click handler, modifier, icon, enabled flag and shape to
 * ButtonFullwidthM, adding primary colors read from OGTheme.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.OGTheme

/**
 * Renders a [PrimaryButtonFullwidthMSpec] as a full-width M button in primary colors.
 */
object PrimaryButtonFullwidthMRegister {
    @Composable
    operator fun invoke(scope: CatalogScope, spec: PrimaryButtonFullwidthMSpec) {
        ButtonFullwidthM(
            text = spec.text,
            onClick = spec.onClick,
            modifier = spec.modifier,
            icon = spec.icon,
            enabled = spec.enabled,
            colors = ButtonDefaults.buttonColors(
                OGTheme.colors.background.button.primaryDefault,
                OGTheme.colors.text.onprimary,
                OGTheme.colors.background.button.primaryDisabled,
                OGTheme.colors.text.onprimary,
            ),
            null,
            shape = spec.shape,
        )
    }
}
