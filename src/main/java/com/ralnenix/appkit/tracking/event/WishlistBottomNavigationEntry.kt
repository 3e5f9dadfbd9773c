package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The tab name goes in controlGroup; controlId "SelectTab" names the action, not the tab.
 */
@Serializable
data object WishlistBottomNavigationEntry : Interaction(controlType = "Navigation", controlId = "SelectTab", controlGroup = "Wishlist")
