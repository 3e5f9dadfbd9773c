package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Carries no item, unlike AddItemToWishlist; only the fact of the action is reported.
 */
@Serializable
public data object AddToWishlist : OGEvent
