package com.ralnenix.ogkit.checkout.completed;

import kotlin.coroutines.Continuation;

/**
 * A [CheckoutCompletedHandler] can be used to react to checkout completions.
 */
public interface CheckoutCompletedHandler {

    /**
     * Called when a checkout has completed.
     */

    Object checkoutComplete(Continuation continuation);

    /**
     * Override [prepareForCheckoutComplete] for optional preparation; does nothing by default.
     */
    default void prepareForCheckoutComplete() {
    }

    /**
     * Override [priority] to define the order of every handler.
     */
    int getPriority();
}
