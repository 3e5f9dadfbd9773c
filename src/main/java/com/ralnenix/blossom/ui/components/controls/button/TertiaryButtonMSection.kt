/*
 * Catalog preview of the M tertiary button with enabled set to false.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The remembered no-op lambda supplies onClick, and enabled is false, so the preview shows the
 * disabled button.
 */
val TertiaryButtonMSection: @Composable CatalogScope.() -> Unit = {
    TertiaryButtonM(
        text = "Tertiary Button",
        onClick = remember { { } },
        modifier = Modifier,
        enabled = false,
    )
}
