/*
 * Declares the primary-button variants as CatalogScope extensions. Each packs its arguments into a
 * spec object, passes it to the scope's retrieve and returns the result. Defaults are resolved at
 * the call site: text style from the current LocalOGTypography, shape from Theme.shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * The trailing arguments are passed by name and icon is left out, so the spec keeps its null icon
 * default.
 */
@Composable
fun CatalogScope.PrimaryButtonM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = LocalOGTypography.current.button.label.M,
    shape: RoundedCornerShape = Theme.shape,
) = retrieve(PrimaryButtonMSpec(text, onClick, modifier, enabled = enabled, textStyle = style, shape = shape))

/**
 * The style defaults to the S button label style. Icon is never passed, so this spec also keeps a
 * null icon.
 */
@Composable
fun CatalogScope.PrimaryButtonXS(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = LocalOGTypography.current.button.label.S,
    shape: RoundedCornerShape = Theme.shape,
) = retrieve(PrimaryButtonXSSpec(text, onClick, modifier, enabled = enabled, textStyle = style, shape = shape))

/**
 * These arguments are passed by position, so their order here must match the parameter order of
 * the PrimaryButtonFullwidthMSpec constructor.
 */
@Composable
fun CatalogScope.PrimaryButtonFullwidthM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    enabled: Boolean = true,
    style: TextStyle = LocalOGTypography.current.button.label.M,
    shape: RoundedCornerShape = Theme.shape,
) = retrieve(PrimaryButtonFullwidthMSpec(text, onClick, modifier, icon, enabled, style, shape))
