package com.ralnenix.ogkit.customer;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of cart and wishlist badge counts.
 */
public interface CustomerRepository {

    /**
     * Returns a [Flow] of [BadgesState] with the cart and wishlist item counts.
     */
    Flow getBadges();
}
