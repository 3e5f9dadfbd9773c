/*
 * Routes the generic PrimaryButtonSpec element to the scope's M primary button, forwarding text,
 * click handler, modifier and enabled flag.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec

/**
 * Overrides the generic [PrimaryButtonSpec] element with an M primary button.
 */
object PrimaryButtonRegister {

    @Composable
    operator fun invoke(scope: CatalogScope, spec: PrimaryButtonSpec) {
        // Shape is not forwarded, so the default of PrimaryButtonM applies.
        scope.PrimaryButtonM(
            text = spec.text,
            onClick = spec.onClick,
            modifier = spec.modifier,
            enabled = spec.enabled,
        )
    }
}
