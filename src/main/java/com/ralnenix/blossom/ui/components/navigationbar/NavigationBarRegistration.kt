package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object NavigationBarRegistration {

    @Composable
    operator fun invoke(scope: CatalogScope, spec: NavigationBarSpec) =
        SunshineNavigationBar(spec.modifier) {
            // Every item shares the spec's one onItemSelected callback; an empty list yields a bar with no items.
            spec.items.forEach { item ->
                with(scope) { NavigationBarItem(rowScope = this@SunshineNavigationBar, item = item, onItemSelected = spec.onItemSelected) }
            }
        }
}
