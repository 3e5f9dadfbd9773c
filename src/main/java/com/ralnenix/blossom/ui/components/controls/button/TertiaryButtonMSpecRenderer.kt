/*
 * Draws the M tertiary button from a TertiaryButtonMSpec. It passes every spec field through to
 * ButtonM and sets text-button colors from the theme palette.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * Content uses text.ondark and disabled content uses text.disabled. textButtonColors leaves the
 * background transparent, so the button has no fill.
 */
val TertiaryButtonMSpecRenderer: @Composable CatalogScope.(TertiaryButtonMSpec) -> Unit = { spec ->
    ButtonM(
        text = spec.text,
        icon = spec.icon,
        onClick = spec.onClick,
        modifier = spec.modifier,
        enabled = spec.enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalOGColors.current.text.ondark,
            disabledContentColor = LocalOGColors.current.text.disabled
        ),
        shape = spec.shape,
        textStyle = spec.textStyle
    )
}
