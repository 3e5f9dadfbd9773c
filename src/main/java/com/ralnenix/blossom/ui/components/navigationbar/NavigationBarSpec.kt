package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Carries the bar's items and selection callback. The modifier has a default but is private, so
 * only this class can read it.
 */
class NavigationBarSpec(
            private val modifier: Modifier = Modifier,
    val items:List<BottomNavigationViewEntry>,
            val onItemSelected:(BottomNavigationViewEntry)->Unit)
    : ComposableSpec
