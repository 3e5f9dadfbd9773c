/*
 * Identifiers of the tracking services, each selecting consent and config.
 */
package com.ralnenix.appkit.tracking.services

enum class OGTrackingServiceId {
    Firebase,
    Adjust,
    Airship,
    Glycerin,
    Snowplow,
    DynamicYield,
}
