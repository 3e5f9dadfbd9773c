package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object NavigationBarRegistration {

    @Composable
    operator fun invoke(scope: CatalogScope, spec: NavigationBarSpec) =
        SunshineNavigationBar {
            // Every item shares the spec's one onItemSelected callback; the null argument is
            // passed unchanged, and an empty list yields a bar with no items.
            spec.items.forEach { item ->
                NavigationBarItem(scope, null, this, item, spec.onItemSelected)
            }
        }
}
