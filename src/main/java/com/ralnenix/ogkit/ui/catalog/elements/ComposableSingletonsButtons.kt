/*
 * Holds three composable lambdas that turn a primary, secondary or tertiary button spec into a
 * Material button coloured from the LocalOGColors palette. Each passes the spec's click handler,
 * enabled flag and shape through and shows spec.text in a single Text. Colours are read from the
 * composition local where the lambda runs, so they follow whatever palette is provided above it.
 */
package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * Text-only button whose label uses the ondark text colour and drops to primary50 when disabled.
 * The 40 dp minimum height is chained after the caller's modifier.
 */
internal val tertiaryButtonLambda: @Composable CatalogScope.(TertiaryButtonSpec) -> Unit = { spec ->
    TextButton(
        onClick = spec.onClick,
        modifier = spec.modifier.heightIn(min = 40.dp),
        enabled = spec.enabled,
        shape = spec.shape,
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalOGColors.current.text.ondark,
            disabledContentColor = LocalOGColors.current.primary.primary50,
        ),
    ) {
        Text(
            text = spec.text,
        )
    }
}

/**
 * Full-width filled button. fillMaxWidth comes after the caller's modifier, so padding set there
 * still narrows it. Disabled content keeps the onprimary colour, so only the background changes.
 */
internal val primaryButtonLambda: @Composable CatalogScope.(PrimaryButtonSpec) -> Unit = { spec ->
    Button(
        onClick = spec.onClick,
        modifier = spec.modifier.fillMaxWidth().heightIn(min = 40.dp),
        enabled = spec.enabled,
        shape = spec.shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LocalOGColors.current.background.button.primaryDefault,
            contentColor = LocalOGColors.current.text.onprimary,
            disabledBackgroundColor = LocalOGColors.current.background.button.primaryDisabled,
            disabledContentColor = LocalOGColors.current.text.onprimary,
        ),
    ) {
        Text(
            text = spec.text,
        )
    }
}

/**
 * The border is not covered by ButtonColors, so its colour is chosen here from spec.enabled. It
 * uses primary100 when enabled and primary50 when disabled.
 */
internal val secondaryButtonLambda: @Composable CatalogScope.(SecondaryButtonSpec) -> Unit = { spec ->
    val borderColor = if (spec.enabled) {
        LocalOGColors.current.primary.primary100
    } else {
        LocalOGColors.current.primary.primary50
    }
    Button(
        onClick = spec.onClick,
        modifier = spec.modifier.heightIn(min = 40.dp),
        enabled = spec.enabled,
        shape = spec.shape,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LocalOGColors.current.background.button.secondaryDefault,
            contentColor = LocalOGColors.current.primary.primary100,
            disabledBackgroundColor = LocalOGColors.current.background.button.secondaryDisabled,
            disabledContentColor = LocalOGColors.current.text.disabled,
        ),
    ) {
        Text(
            text = spec.text,
        )
    }
}
