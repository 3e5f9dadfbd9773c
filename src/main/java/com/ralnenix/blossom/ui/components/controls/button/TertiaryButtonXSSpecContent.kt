/*
 * Draws the XS tertiary button for a catalog spec through ButtonXS. Unlike the secondary variants,
 * it also forwards spec.textStyle.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.OGTheme

/**
 * textButtonColors leaves the background transparent by default and the border is null, so only
 * the content colour changes: ondark when enabled and disabled otherwise.
 */
internal val TertiaryButtonXSSpecContent: @Composable CatalogScope.(TertiaryButtonXSSpec) -> Unit = { spec ->
    ButtonXS(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        enabled = spec.enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = OGTheme.colors.text.ondark,
            disabledContentColor = OGTheme.colors.text.disabled
        ),
        border = null,
        icon = spec.icon,
        textStyle = spec.textStyle,
        shape = spec.shape
    )
}
