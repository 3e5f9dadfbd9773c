/*
 * Holds the basket badge count as a shared flow that the basket use cases feed after each
 * successful basket call.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.blossom.base.customer.CartBadgeCountSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BasketBadgeCountNativeSource : CartBadgeCountSource {
    /**
     * A replay of one gives each new collector the latest count at once; before the first update
     * nothing is emitted.
     */
    private val _badgeCount = MutableSharedFlow<Int>(replay = 1)
    override val badgeCount: Flow<Int> = _badgeCount.asSharedFlow()

    suspend fun update(basket: Basket) {
        // Sums the item amounts, so items with amounts 2 and 3 give 5 and an empty basket gives 0.
        _badgeCount.emit(
            basket
                .items
                .sumOf { it.amount }
        )
    }
}
