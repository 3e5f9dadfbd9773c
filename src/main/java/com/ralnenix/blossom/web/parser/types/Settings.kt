/*
 * Decodes the settings JSON through three local serializable classes, then copies the result field
 * by field into the bridge event's own types, together with the page URL.
 */
package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.ogkit.base.util.lenientJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Decodes the "settings" bridge value, {"tracking":{"globalOptIn":..,"services":[{"name":..,"optIn":..}]}},
 * into a [WebBridgeEvent.Settings] for the page at [url].
 */
internal fun parseSettings(url: String, json: String?): WebBridgeEvent.Settings {
    // The classes are local to the function, so they serve only as the decoding shape for this
    // parser.
    @Serializable
    data class Service(val name: String, val optIn: Boolean)

    // services defaults to an empty list, so JSON without that key decodes as no services.
    @Serializable
    data class Tracking(val globalOptIn: Boolean, val services: List<Service> = listOf())

    @Serializable
    data class Settings(val tracking: Tracking)

    // A null json is replaced by an empty string before decoding; decoding errors are not caught
    // here and reach the caller.
    return lenientJson.decodeFromString<Settings>(json ?: "").let { settings ->
        WebBridgeEvent.Settings(
            url = url,
            tracking = WebBridgeEvent.Settings.Tracking(
                globalOptIn = settings.tracking.globalOptIn,
                services = settings.tracking.services.map {
                    // Each decoded service maps one-to-one, in order, to a bridge event service.
                    WebBridgeEvent.Settings.Tracking.Service(it.name, it.optIn)
                },
            ),
        )
    }
}
