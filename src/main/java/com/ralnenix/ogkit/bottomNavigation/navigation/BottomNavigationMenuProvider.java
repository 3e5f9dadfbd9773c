package com.ralnenix.ogkit.bottomNavigation.navigation;

/**
 * Declares no members.
 */
public interface BottomNavigationMenuProvider {
}
