/*
 * Publishes the wishlist's item count as a shared flow: update emits the size, and badgeCount
 * exposes it read-only.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import com.ralnenix.blossom.base.customer.WishlistBadgeCountSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * AppKit-Native implementation of [WishlistBadgeCountSource] which emits the
 * size of customer's wishlist.
 */
class WishlistBadgeCountNativeSource : WishlistBadgeCountSource {

    /**
     * With replay = 1, late collectors get the latest count; before any update, collectors receive
     * nothing.
     */
    private val _badgeCount = MutableSharedFlow<Int>(replay = 1)

    override val badgeCount: Flow<Int> = _badgeCount.asSharedFlow()

    suspend fun update(wishlist: Wishlist) {
        _badgeCount.emit(wishlist.items.size)
    }
}
