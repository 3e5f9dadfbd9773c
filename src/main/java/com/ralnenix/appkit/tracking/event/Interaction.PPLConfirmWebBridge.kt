package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object PPLConfirmWebBridge : Interaction(feature = "PushInfoLayer", screenName = "PromotionWebBridge", elementType = "Okay", )
