package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object PPLCloseOnboarding : Interaction(feature = "PushInfoLayer", screenName = "Onboarding", elementType = "Close", )
