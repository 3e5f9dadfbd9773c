package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Carries the bar's modifier, items and selection callback.
 */
class NavigationBarSpec(
            val modifier: Modifier = Modifier,
    val items:List<BottomNavigationViewEntry>,
            val onItemSelected:(BottomNavigationViewEntry)->Unit)
    : ComposableSpec
