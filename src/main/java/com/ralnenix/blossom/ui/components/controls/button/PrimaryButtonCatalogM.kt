/*
 * Catalog sample that draws the M primary button with fixed text and a no-op click. It passes
 * enabled = false, so the disabled state is shown.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object PrimaryButtonCatalogM {
    @Composable
    operator fun invoke(scope: CatalogScope) {
        scope.PrimaryButtonM(
            text = "Primary Button",
            onClick = {},
            modifier = Modifier,
            enabled = false,
        )
    }
}
