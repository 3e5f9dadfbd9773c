package com.ralnenix.appkit.tracking

/**
 * Tracking configuration: switches tracking on or off, sets the log level and maps views to events.
 */
data class OGTrackingConfig(
    val trackingEnabled: Boolean,
    val logLevel: LogLevel,
    val viewEventMapping: Map<String?, ViewEvent?>,
    val observeOverlaysForScreenEvents: Boolean = true,
)
