package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A free-form tracking parameter (text or number), written from its callers; services send
 * [value] as it is.
 */
@Serializable
data class CustomParameter(val value: @Contextual Any)
