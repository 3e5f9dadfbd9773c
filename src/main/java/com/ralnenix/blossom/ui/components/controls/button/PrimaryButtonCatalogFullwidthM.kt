/*
 * Catalog sample showing the full-width M primary button in its enabled state, using fixed
 * placeholder values.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object PrimaryButtonCatalogFullwidthM {
    @Composable
    operator fun invoke(scope: CatalogScope) {
        // The empty onClick lambda makes taps do nothing, and icon is passed as null.
        scope.PrimaryButtonFullwidthM(
            text = "Primary Button",
            icon = null,
            onClick = {},
            modifier = Modifier,
            enabled = true,
            shape = Theme.shape,
        )
    }
}
