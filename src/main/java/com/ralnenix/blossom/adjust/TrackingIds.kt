package com.ralnenix.blossom.adjust

import kotlinx.serialization.Serializable

/**
 * Represents a collection of tracking identifiers.
 *
 * @property adjustId The Adjust ID associated with the device.
 * @property androidId The Android ID for the device.
 * @property gpsId The Google Play service advertising ID.
 */
@Serializable
data class TrackingIds(
    val adjustId: String? = null,
    val androidId: String? = null,
    val gpsId: String? = null,
)
