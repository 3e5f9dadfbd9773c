/*
 * Catalog preview of the M tertiary button, enabled, with a fixed label and the default Modifier.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The click handler is a remembered no-op, so a tap does nothing and the lambda is not recreated
 * on recomposition.
 */
val TertiaryButtonMEnabledSection: @Composable CatalogScope.() -> Unit = {
    TertiaryButtonM(
        text = "Tertiary Button",
        onClick = remember { { } },
        modifier = Modifier,
        enabled = true,
    )
}
