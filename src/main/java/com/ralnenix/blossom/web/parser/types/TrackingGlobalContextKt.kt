/*
 * Decodes a bridge event's JSON payload into a local serializable shape, then copies its four
 * lists, together with the page URL, into a WebBridgeEvent.TrackingGlobalContext.
 */
package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.ogkit.base.util.lenientJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject

fun parseTrackingGlobalContext(url: String, json: String?): WebBridgeEvent.TrackingGlobalContext {
    // The local class keeps this decoding shape private to the function; each list's raw JSON
    // objects pass through without inspection.
    @Serializable
    data class TrackingGlobalContext(
        val adjust: List<JsonObject>?,
        val airship: List<JsonObject>?,
        val firebase: List<JsonObject>?,
        val snowplow: List<JsonObject>?
    )

    return lenientJson.decodeFromString<TrackingGlobalContext>(json ?: "").let {
        WebBridgeEvent.TrackingGlobalContext(
            url,
            it.adjust,
            it.airship,
            it.firebase,
            it.snowplow
        )
    }
}
