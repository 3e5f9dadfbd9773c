package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/** Data class representing an entry displayed on the bottom navigation. */
public data class BottomNavigationViewEntry(
    /** id of the entry*/
    val id: String,
    /** Flag if the current entry is selected. */
    val selected: Boolean,
    /** Registered [AssetDefinition] of the entry.*/
    val icon: AssetDefinition,
    /** Registered [LabelSource] of the entry. */
    val title: LabelSource,
    /** Additional String to provide the additional information for accessibility technologies to announce. */
    val contentDescription: LabelSource.String?,
    /** Value to be counted in a badge for the corresponding entry. */
    val badgeCount: Int?,
    /** Optional custom String to be set as testTag for the entry. */
    val testTag: String?
)
