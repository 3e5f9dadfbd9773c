package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same "Navigation" and "ResetTab" arguments; the fourth argument names the "Wishlist" tab.
 */
@Serializable
public data object ResetWishlistTab : Interaction(
    "Navigation",
    null,
    "ResetTab",
    "Wishlist",
)
