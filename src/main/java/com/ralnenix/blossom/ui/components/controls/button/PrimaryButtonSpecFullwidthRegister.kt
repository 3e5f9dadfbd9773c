/*
 * Routes the generic PrimaryButtonSpec element to the scope's full-width M primary button,
 * forwarding text, click handler, modifier and enabled flag.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec

/**
 * Renders the generic [PrimaryButtonSpec] element as a full-width M primary button.
 */
object PrimaryButtonSpecFullwidthRegister {

    @Composable
    operator fun invoke(scope: CatalogScope, spec: PrimaryButtonSpec) {
        // Icon is always null here, and shape is left to the callee's default rather than
        // Theme.shape.
        scope.PrimaryButtonFullwidthM(
            text = spec.text,
            icon = null,
            onClick = spec.onClick,
            modifier = spec.modifier,
            enabled = spec.enabled,
        )
    }
}
