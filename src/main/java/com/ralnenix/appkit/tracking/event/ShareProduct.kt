package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Implements OGEvent directly with no fields, so no controlType, controlId or product is attached.
 */
@Serializable
data object ShareProduct : OGEvent
