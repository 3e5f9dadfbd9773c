package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object PPLCloseScreenViews : Interaction(feature = "PushInfoLayer", screenName = "ScreenViews", elementType = "Close", )
