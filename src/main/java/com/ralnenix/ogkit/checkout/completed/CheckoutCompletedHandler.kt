package com.ralnenix.ogkit.checkout.completed

/**
 * A [CheckoutCompletedHandler] can be used to react to checkout completions.
 */
interface CheckoutCompletedHandler {

    /**
     * Called when a checkout has completed.
     */
    suspend fun checkoutComplete(): Boolean

    /**
     * Override [prepareForCheckoutComplete] for optional preparation; does nothing by default.
     */
    fun prepareForCheckoutComplete() {
    }

    /**
     * Override [priority] to define the order of every handler.
     */
    val priority: Int
}
