package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object PPLConfirmOnboarding : Interaction(feature = "PushInfoLayer", screenName = "Onboarding", elementType = "Okay", )
