package com.ralnenix.ogkit.checkout.completed

/**
 * Coordinates checkout completion by dispatching the event to multiple [CheckoutCompletedHandler] instances.
 *
 * The registered [CheckoutCompletedHandler]s are invoked in a defined order until one of them
 * reports that it has handled the event.
 */
class CheckoutCompletedCoordinator(private val completedHandlers: List<CheckoutCompletedHandler>) {

    /**
     * Lets every handler start its asynchronous preparation once the checkout has succeeded, so
     * [onCheckoutComplete] finds it ready.
     */
    fun prepareForCheckoutComplete() {
        completedHandlers.sortedBy { it.priority }.forEach { it.prepareForCheckoutComplete() }
    }

    suspend fun onCheckoutComplete() {
        var eventPassedOn: Boolean
        // Lower priority values run first; handlers after the first one returning true never see
        // the event, and an empty list does nothing.
        completedHandlers.sortedBy { it.priority }.forEach {
            eventPassedOn = it.checkoutComplete()
            if (eventPassedOn) {
                return
            }
        }
    }
}
