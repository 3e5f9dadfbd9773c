/*
 * A tracking event is a name plus parameters, which default to an empty map.
 */
package com.ralnenix.ogkit.tracking.api

interface TrackingEvent {
    val name: String

    val params: Map<String, Any?>
        get() = emptyMap()
}
