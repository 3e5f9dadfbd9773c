/*
 * Carries any event name and parameter map the caller gives, unchanged.
 */
package com.ralnenix.ogkit.tracking.api

data class GenericTrackingEvent(
    override val name: String,
    override val params: Map<String, Any?>,
) : TrackingEvent
