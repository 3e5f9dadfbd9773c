/*
 * Catalog sample showing the full-width M primary button disabled. It passes the same fixed values
 * as the enabled sample, except that enabled is false.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object PrimaryButtonCatalogFullwidthMDisabled {
    @Composable
    operator fun invoke(scope: CatalogScope) {
        scope.PrimaryButtonFullwidthM(
            text = "Primary Button",
            icon = null,
            onClick = {},
            modifier = Modifier,
            enabled = false,
            shape = Theme.shape,
        )
    }
}
