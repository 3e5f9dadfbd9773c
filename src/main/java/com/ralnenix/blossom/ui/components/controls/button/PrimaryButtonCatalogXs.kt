/*
 * Catalog sample showing the XS primary button in its enabled state, with placeholder text, an
 * empty click handler and the theme shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object PrimaryButtonCatalogXs {
    @Composable
    operator fun invoke(scope: CatalogScope) {
        scope.PrimaryButtonXS(
            text = "Primary Button",
            onClick = {},
            modifier = Modifier,
            enabled = true,
            shape = Theme.shape,
        )
    }
}
