package com.ralnenix.ogkit.tracking.api

import java.util.Locale

/**
 * Tracking-specific data.
 *
 * @param locale The locale for the tracking service.
 * @param baseUrl The base URL for the http-tracking service.
 * @param basicAuthEnabled Whether the tracking service uses basic authentication.
 */
data class TrackingData(
    val locale: Locale,
    val baseUrl: String,
    val basicAuthEnabled: Boolean,
)
