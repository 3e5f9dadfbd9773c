package com.ralnenix.ogkit.bottomNavigation.navigation

import kotlinx.coroutines.flow.Flow

/**
 * Supplies the tabs of the bottom navigation and their menu entries.
 */
interface BottomNavigationMenuProvider {
    val tabIds: List<String>

    val firstTabId: String

    val bottomNavigationMenu: Flow<List<BottomNavigationMenuEntry>>
}
