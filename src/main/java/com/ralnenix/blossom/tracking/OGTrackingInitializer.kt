package com.ralnenix.blossom.tracking

import com.ralnenix.appkit.tracking.services.OGTrackingServiceId

/**
 * Keys are lowercased enum names, so lookups must lowercase the input to match.
 */
private val services = OGTrackingServiceId.entries.associateBy { it.name.lowercase() }

// Case-insensitive lookup of a tracking service by its name.
private fun String.toServiceId(): OGTrackingServiceId? = services[this.lowercase()]
