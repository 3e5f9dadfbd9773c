/*
 * Builds the customer badge state by combining cart and wishlist badge counts from all given
 * sources into one flow.
 */
package com.ralnenix.blossom.ogkitcompat.customer

import com.ralnenix.blossom.base.customer.CartBadgeCountSource
import com.ralnenix.blossom.base.customer.WishlistBadgeCountSource
import com.ralnenix.ogkit.customer.BadgesState
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.customer.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

class BlossomCustomerRepository(
    cartBadgeCountSources: List<CartBadgeCountSource>,
    wishlistBadgeCountSources: List<WishlistBadgeCountSource>,
) : CustomerRepository {

    /**
     * Each list is merged, so whichever source emitted last supplies the count rather than a sum;
     * combine waits until both sides have emitted, and an empty source list means no badge state
     * is ever emitted.
     */
    override val badges: Flow<BadgesState> = combine(
        cartBadgeCountSources
            .map { badgeSource -> badgeSource.badgeCount }
            .merge(),
        wishlistBadgeCountSources
            .map { badgeSource -> badgeSource.badgeCount }
            .merge(),
    ) { cartBadgeCount, wishlistBadgeCount ->
        // a source that has not reported yet gives null: no badge
        BadgesState(
            cartBadgeCount as? Int ?: 0,
            wishlistBadgeCount as? Int ?: 0,
        )
    }

    /**
     * Emits a single logged-in state.
     */
    private val loginState = flowOf(LoginState.LoggedIn())
}
