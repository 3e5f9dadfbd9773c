/*
 * Holds the catalog NavigationBarItem arguments as one ComposableSpec for retrieve; the modifier
 * is private and the other three are public.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class NavigationBarItemSpec(
    private val modifier: Modifier,
    val rowScope: RowScope,
    val item: BottomNavigationViewEntry,
    val onItemSelected: (BottomNavigationViewEntry) -> Unit,
) : ComposableSpec
