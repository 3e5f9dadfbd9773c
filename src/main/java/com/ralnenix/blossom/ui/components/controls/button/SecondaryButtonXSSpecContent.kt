/*
 * Draws the XS secondary button for a catalog spec by forwarding each spec field to ButtonXS and
 * supplying the secondary colours from OGTheme. Only the target composable differs from the
 * full-width variant.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.OGTheme

/**
 * The disabled colours and the borderStroke border both follow spec.enabled, so when it is false
 * buttonColors uses secondaryDisabled and text.disabled.
 */
internal val SecondaryButtonXSSpecContent: @Composable CatalogScope.(SecondaryButtonXSSpec) -> Unit = { spec ->
    ButtonXS(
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
