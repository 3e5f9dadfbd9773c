package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object PPLConfirmOrderConfirmation : Interaction(feature = "PushInfoLayer", screenName = "OrderConfirmation", elementType = "Okay", )
