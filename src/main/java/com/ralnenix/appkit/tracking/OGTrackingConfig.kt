package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.uri.UrlMatcher

/**
 * Tracking configuration: switches tracking on or off, sets the log level and maps views to events.
 */
data class OGTrackingConfig(
    val trackingEnabled: Boolean,
    val logLevel: LogLevel,
    val viewEventMapping: Map<View.Screen, List<UrlMatcher>>,
    val observeOverlaysForScreenEvents: Boolean = true,
)
