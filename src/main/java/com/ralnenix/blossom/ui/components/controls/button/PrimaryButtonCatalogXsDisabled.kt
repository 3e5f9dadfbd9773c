/*
 * Catalog sample showing the XS primary button disabled; apart from enabled = false, it passes the
 * same values as the enabled XS sample.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object PrimaryButtonCatalogXsDisabled {
    @Composable
    operator fun invoke(scope: CatalogScope) {
        scope.PrimaryButtonXS(
            text = "Primary Button",
            onClick = {},
            modifier = Modifier,
            enabled = false,
            shape = Theme.shape,
        )
    }
}
