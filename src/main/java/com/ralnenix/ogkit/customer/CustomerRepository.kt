package com.ralnenix.ogkit.customer

import kotlinx.coroutines.flow.Flow

/**
 * Source of cart and wishlist badge counts.
 */
interface CustomerRepository {

    /**
     * A [Flow] of [BadgesState] with the cart and wishlist item counts.
     */
    val badges: Flow<BadgesState>
}
