package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same "PushOptIn" and "Decline" pair; the second argument here is "OrderConfirmation".
 */
@Serializable
public data object PushSystemCloseOrderConfirmation : Interaction(
    "PushOptIn",
    "OrderConfirmation",
    "Decline",
    null,
)
