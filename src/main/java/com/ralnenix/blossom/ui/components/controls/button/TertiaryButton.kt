/*
 * Three composables, each called on a CatalogScope, pack their arguments into a button spec and
 * pass it to the scope's retrieve, so how the button appears depends on what retrieve does with
 * that spec. Every spec gets a null icon, and default text styles are read from LocalOGTypography.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * The label is always "Tertiary Button", and enabled and shape have no defaults, so callers must
 * pass both.
 */
@Composable
fun CatalogScope.TertiaryButtonXS(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle = LocalOGTypography.current.button.label.S,
    shape: RoundedCornerShape,
) {
    // Reading LocalOGTypography.current for the default is why this must run inside composition.
    retrieve(
        TertiaryButtonXSSpec(
            text = "Tertiary Button",
            onClick = onClick,
            modifier = modifier,
            icon = null,
            enabled = enabled,
            textStyle = textStyle,
            shape = shape
        )
    )
}

/**
 * With only text, onClick and modifier given, this yields an enabled button with the M label style
 * and Theme.shape.
 */
@Composable
fun CatalogScope.TertiaryButtonM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: RoundedCornerShape = Theme.shape,
) {
    retrieve(
        TertiaryButtonMSpec(
            text = text,
            onClick = onClick,
            modifier = modifier,
            icon = null,
            enabled = enabled,
            textStyle = textStyle,
            shape = shape,
        )
    )

}

/**
 * Only here does modifier default to the empty Modifier; enabled has no default.
 */
@Composable
fun CatalogScope.TertiaryButtonFullwidthM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: RoundedCornerShape = Theme.shape
) {
    retrieve(
        TertiaryButtonFullwidthMSpec(
            text = text,
            onClick = onClick,
            modifier = modifier,
            icon = null,
            enabled = enabled,
            textStyle = textStyle,
            shape = shape
        )
    )

}
