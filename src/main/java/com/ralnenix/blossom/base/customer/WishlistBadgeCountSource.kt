/*
 * Declares a wishlist badge count flow whose star-projected elements consumers can only read as
 * Any?.
 */
package com.ralnenix.blossom.base.customer

import kotlinx.coroutines.flow.Flow

interface WishlistBadgeCountSource {
    val badgeCount: Flow<*>
}
