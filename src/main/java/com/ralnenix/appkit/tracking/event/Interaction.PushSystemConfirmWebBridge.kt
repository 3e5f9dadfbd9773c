package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Shares "PromotionWebBridge" with the close event, so the two must stay in step.
 */
@Serializable
public data object PushSystemConfirmWebBridge : Interaction(
    "PushOptIn",
    "PromotionWebBridge",
    "Confirm",
    null,
)
