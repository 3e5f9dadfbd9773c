package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.colors

/**
 * Renders a [PrimaryButtonMSpec] as an M button in primary colors.
 */
object PrimaryButtonMRegister {
    /**
     * The scope is not forwarded to ButtonM.
     */
    @Composable
    operator fun invoke(scope: CatalogScope, spec: PrimaryButtonMSpec) {
        ButtonM(
            text = spec.text,
            onClick = spec.onClick,
            modifier = spec.modifier,
            icon = spec.icon,
            enabled = spec.enabled,
            colors = ButtonDefaults.buttonColors(
                colors.background.button.primaryDefault,
                colors.text.onprimary,
                colors.background.button.primaryDisabled,
                colors.text.onprimary,
            ),
            null,
            shape = spec.shape,
        )
    }
}
