/*
 * Draws a SwitchSpec as a Material Switch coloured from LocalOGColors, with the success accent
 * when checked and background tones when unchecked.
 */
package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * The switch shows spec.checked and only reports taps through onCheckedChange, so the caller must
 * feed the new value back for it to move. Its checked track is drawn at half alpha.
 */
internal val switchLambda: @Composable CatalogScope.(SwitchSpec) -> Unit = { spec ->
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = LocalOGColors.current.accent.success,
        checkedTrackColor = LocalOGColors.current.accent.success,
        checkedTrackAlpha = 0.5f,
        uncheckedThumbColor = LocalOGColors.current.background.background10,
        uncheckedTrackColor = LocalOGColors.current.background.background20,
        uncheckedTrackAlpha = 1f,
    )
    Switch(
        modifier = spec.modifier,
        checked = spec.checked,
        onCheckedChange = spec.onCheckedChange,
        colors = switchColors,
    )
}
