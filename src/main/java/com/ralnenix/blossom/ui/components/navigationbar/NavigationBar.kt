/*
 * Provides two bottom navigation bar entry points. The CatalogScope extension only packs its
 * arguments into a NavigationBarSpec and hands it to the scope's retrieve, so it does no layout
 * itself. SunshineNavigationBar is a themed container: the caller's children go into a full-width,
 * fixed-height Row on a divided Surface. Any BottomNavigationViewEntry handling is left to whoever
 * consumes the spec or supplies the content.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.components.elements.appBarDivider
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The height of the Row content only; the navigation-bar inset is added on top of it.
 */
val DefaultBottomAppBarHeight = 80.dp

@Composable
fun CatalogScope.NavigationBar(modifier: Modifier, items: List<BottomNavigationViewEntry>, onItemSelected: (BottomNavigationViewEntry) -> Unit) {
    // The modifier, items and callback are passed through unchanged, with no filtering or
    // defaults.
    retrieve(
        NavigationBarSpec(
            modifier = modifier,
            items = items,
            onItemSelected = onItemSelected
        )
    )
}

@Composable
fun SunshineNavigationBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Keep the screen density but ignore the system font scale inside the bar.
    CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density,1f)) {
        // Background color comes from the theme; the caller's modifier and appBarDivider are
        // applied to the surface.
        Surface(
            modifier = modifier
                .appBarDivider(),
            color = Theme.colors.background.bar.navigationBar
        ) {
            // Padding comes before height, so the inset sits outside the 80dp. A 24dp inset gives
            // a 104dp bar. selectableGroup marks the children as one selection group for
            // accessibility.
            Row(
                Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth(1f)
                    .height(DefaultBottomAppBarHeight)
                    .selectableGroup(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
                content = content
            )
        }
    }
}
