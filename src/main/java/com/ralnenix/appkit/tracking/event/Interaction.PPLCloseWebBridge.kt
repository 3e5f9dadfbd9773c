package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object PPLCloseWebBridge : Interaction(feature = "PushInfoLayer", screenName = "PromotionWebBridge", elementType = "Close", )
