/*
 * Holds top app bar state for the web screen: search field visibility, actions, Int keys of
 * actions to hide while searching, and salutation data.
 */
package com.ralnenix.blossom.web

import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction

data class BlossomWebTopAppBarState(
    val showSearchField: Boolean = false,
    val actions: List<AppBarAction> = emptyList(),
    val actionsToHideWhenSearchFieldIsVisible: Set<Int> = emptySet(),
    val salutationData: SalutationData = SalutationData(null, ""),
)
