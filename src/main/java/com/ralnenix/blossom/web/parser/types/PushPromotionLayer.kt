/*
 * Builds a ShowPushPromotionLayer event from optional JSON. Missing, malformed or invalid data
 * still yields an event, with null layer data.
 */
package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.model.PushPromotionLayerData
import com.ralnenix.ogkit.base.util.lenientJson
import kotlinx.serialization.decodeFromString
import timber.log.Timber

internal fun parseShowPushPromotionLayer(
    url: String,
    rawJson: String?,
): WebBridgeEvent.ShowPushPromotionLayer {
    val layerData =
        if (rawJson.isNullOrEmpty()) {
            null
        } else {
            try {
                lenientJson.decodeFromString<PushPromotionLayerData>(rawJson).also {
                    // A non-blank headline is required, and each USP needs a non-blank icon URL
                    // and text. An empty USP list passes, because all() is true when there are no
                    // items.
                    require(it.headline.isNotBlank()) { "Headline is blank" }
                    require(
                        it.usps.all { usp ->
                            usp.iconUrl.isNotBlank() && usp.text.isNotBlank()
                        }
                    ) { "USP list contains blank values" }
                }
            } catch (exception: Exception) {
                // Errors are logged with the raw JSON and not rethrown.
                Timber.e(exception, "Failed to parse PushPromotionLayerData: $rawJson")
                null
            }
        }
    return WebBridgeEvent.ShowPushPromotionLayer(url, layerData)
}
