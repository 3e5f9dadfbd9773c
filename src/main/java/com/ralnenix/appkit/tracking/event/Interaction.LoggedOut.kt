package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Implements OGEvent directly, so it carries no feature, screenName or elementType.
 */
@Serializable
public data object LoggedOut : OGEvent
