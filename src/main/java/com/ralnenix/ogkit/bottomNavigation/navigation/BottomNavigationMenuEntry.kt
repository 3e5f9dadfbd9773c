package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.AssetDefinition.Painter

/**
 * Defines the menu item of the bottom navigation bar.
 *
 * @property id The custom id that identifies this menu entry (e.g. shop, cart, wishlist, assortment, profile).
 * @property title The label to display besides [icon].
 * @property icon The [AssetDefinition] of the icon to show on the entry, or provide an
 * [AssetDefinition.Painter] instead.
 * @property selectedIcon An optional [AssetDefinition.Painter] for the entry that is show if the entry is selected.
 * @property contentDescription An optional text describing the menu item for screen reader users.
 * @property badgeCount The optional badge count displayed on the entry icon.
 * @property testTag Can be used by automated UI tests to identify this menu entry.
 */
data class BottomNavigationMenuEntry(
    val id: String,
    val icon: AssetDefinition,
    val selectedIcon: Painter?,
    val title: LabelSource,
    val contentDescription: LabelSource.String?,
    val badgeCount: Int?,
    val testTag: String?,
)
