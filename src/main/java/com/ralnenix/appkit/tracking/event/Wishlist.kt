package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Wishlist screen with a single view, so the label is null.
 */
@Serializable
data object Wishlist : View.Screen(PageType.Wishlist, null)
