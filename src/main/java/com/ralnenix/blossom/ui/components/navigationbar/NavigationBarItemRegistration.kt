/*
 * Renders a single navigation bar item from its spec, invoking the item composable inside the row
 * scope that the spec carries.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object NavigationBarItemRegistration {

    @Composable
    operator fun invoke(
        scope: CatalogScope,
        spec: NavigationBarItemSpec,
    ) = with(spec.rowScope) { SunshineNavigationBarItem(spec.item, spec.onItemSelected) }
}
