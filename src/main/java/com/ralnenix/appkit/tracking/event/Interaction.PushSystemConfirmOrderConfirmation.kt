package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Pairs with PushSystemCloseOrderConfirmation; it differs only in the third argument.
 */
@Serializable
public data object PushSystemConfirmOrderConfirmation : Interaction(
    "PushOptIn",
    "OrderConfirmation",
    "Confirm",
    null,
)
