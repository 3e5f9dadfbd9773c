/*
 * Catalog entry points for secondary buttons in three variants. Each one packs its arguments into
 * the matching spec object and passes that spec to the scope's retrieve. A separate helper picks
 * the border stroke from the enabled flag.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * The textStyle default is read from LocalOGTypography.current at the call site, so it follows the
 * enclosing composition's typography. The spec's icon is never set here and stays null.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun CatalogScope.SecondaryButtonFullwidthM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: RoundedCornerShape = Theme.shape
): Unit = retrieve(
    SecondaryButtonFullwidthMSpec(text, onClick, modifier, enabled = enabled, textStyle = textStyle, shape = shape)
)

/**
 * Unlike the other variants, this one takes no text parameter and always passes the fixed label
 * "Secondary Button".
 */
@Composable
fun CatalogScope.SecondaryButtonM(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: RoundedCornerShape = Theme.shape
): Unit = retrieve(
    SecondaryButtonMSpec("Secondary Button", onClick, modifier, enabled = enabled, textStyle = textStyle, shape = shape)
)

/**
 * The default textStyle is the S button label rather than M.
 */
@Composable
fun CatalogScope.SecondaryButtonXS(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.S,
    shape: RoundedCornerShape = Theme.shape
): Unit = retrieve(
    SecondaryButtonXSSpec(text, onClick, modifier, enabled = enabled, textStyle = textStyle, shape = shape)
)

// 1dp border in the stronger primary tone when enabled, the lighter one otherwise
@Composable
fun borderStroke(enabled: Boolean) = rememberUpdatedState(
    if (enabled) {
        // rememberUpdatedState refreshes the wrapped stroke on every recomposition, so anyone
        // holding the returned State reads the stroke for the current enabled value.
        BorderStroke(width = 1.dp, color = LocalOGColors.current.primary.primary100)
    } else {
        BorderStroke(width = 1.dp, color = LocalOGColors.current.primary.primary50)
    }
)
