package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Data object with no parameters; every instance is equal and serializes with no fields.
 */
@Serializable
public data object AddToCart : OGEvent
