package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The second argument is "PromotionWebBridge", not the shorter object name "WebBridge".
 */
@Serializable
public data object PushSystemCloseWebBridge : Interaction(
    "PushOptIn",
    "PromotionWebBridge",
    "Decline",
    null,
)
