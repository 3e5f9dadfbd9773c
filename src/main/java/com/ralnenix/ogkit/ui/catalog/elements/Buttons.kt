package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * The primary button of the element catalog: renders a [PrimaryButtonSpec] through this scope.
 * [testTag] is added to [modifier]; a null [textStyle] or [shape] takes the theme's button label
 * style and Material3's button shape.
 */
@Composable
fun CatalogScope.PrimaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    enabled: Boolean = true,
    textStyle: TextStyle? = null,
    shape: Shape? = null,
) {
    retrieve(
        PrimaryButtonSpec(
            text = label,
            onClick = onClick,
            modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
            enabled = enabled,
            textStyle = textStyle ?: LocalOGTypography.current.button.label.M,
            shape = shape ?: ButtonDefaults.shape,
        ),
    )
}

/**
 * The secondary button of the element catalog: renders a [SecondaryButtonSpec] through this
 * scope, with the same defaults as [PrimaryButton].
 */
@Composable
fun CatalogScope.SecondaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    enabled: Boolean = true,
    textStyle: TextStyle? = null,
    shape: Shape? = null,
) {
    retrieve(
        SecondaryButtonSpec(
            text = label,
            onClick = onClick,
            modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
            enabled = enabled,
            textStyle = textStyle ?: LocalOGTypography.current.button.label.M,
            shape = shape ?: ButtonDefaults.shape,
        ),
    )
}

/**
 * The tertiary button of the element catalog: renders a [TertiaryButtonSpec] through this scope,
 * with the same defaults as [PrimaryButton].
 */
@Composable
fun CatalogScope.TertiaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    enabled: Boolean = true,
    textStyle: TextStyle? = null,
    shape: Shape? = null,
) {
    retrieve(
        TertiaryButtonSpec(
            text = label,
            onClick = onClick,
            modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
            enabled = enabled,
            textStyle = textStyle ?: LocalOGTypography.current.button.label.M,
            shape = shape ?: ButtonDefaults.shape,
        ),
    )
}
