/*
 * Turns one web bridge message, given as a string key and an optional string value, into a typed
 * WebBridgeEvent tagged with the page URL. Counter keys parse the value as an integer, flag keys
 * compare it to a fixed string, and JSON keys decode it with lenientJson into serializable types
 * before wrapping. Some keys hand off to parse helpers in the types package. Unknown keys become a
 * Generic event with the raw key and value, and any exception ends in a logged null.
 */
package com.ralnenix.blossom.web.parser

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.parser.types.PrintData
import com.ralnenix.blossom.web.parser.types.SharingData
import com.ralnenix.blossom.web.parser.types.parseSettings
import com.ralnenix.blossom.web.parser.types.parseShowPushPromotionLayer
import com.ralnenix.blossom.web.parser.types.parseTrackingGlobalContext
import com.ralnenix.blossom.web.parser.types.parseUser
import com.ralnenix.ogkit.base.util.lenientJson
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedNetData
import kotlinx.serialization.decodeFromString
import timber.log.Timber

object WebBridgeEventParser {
    /**
     * Counters fall back to 0 when the value is null or not an integer, so "abc" gives a badge of
     * 0. For JSON keys a null value becomes an empty string, which fails to decode and so returns
     * null through the catch.
     */
    fun parse(
        url: String,
        key: String,
        value: String?,
    ): WebBridgeEvent? {
        return try {
            // Flag checks differ by key: promoCode is true only for exactly "1", while login
            // accepts "true" in any letter case.
            return when (key) {
                "trackingGlobalContext" -> parseTrackingGlobalContext(url, value)
                "basket" -> WebBridgeEvent.Badge.Cart(url, value?.toIntOrNull() ?: 0)
                "wishlist" -> WebBridgeEvent.Badge.Wishlist(url, value?.toIntOrNull() ?: 0)
                "promoCode" -> WebBridgeEvent.PromoCode(url, value == "1")
                "userInfo" -> parseUser(url, value)
                "purchaseCompleted" -> WebBridgeEvent.Purchase(url, lenientJson.decodeFromString<List<PurchaseCompletedItem>>(value.orEmpty()))
                "login" -> WebBridgeEvent.Login(url, "true".equals(value, ignoreCase = true))
                "print" -> lenientJson.decodeFromString<PrintData>(value.orEmpty()).let { data ->
                    WebBridgeEvent.Print(url, data.title, data.url)
                }
                "title" -> WebBridgeEvent.Title(url, value)
                "voucher" -> WebBridgeEvent.Badge.Voucher(url, value?.toIntOrNull() ?: 0)
                "purchaseCompletedNet" -> WebBridgeEvent.PurchaseNet(url, lenientJson.decodeFromString<PurchaseCompletedNetData>(value.orEmpty()))
                "tracking" -> WebBridgeEvent.Tracking(url, value)
                "settings" -> parseSettings(url, value)
                "requestShowPushPromotionLayer" -> parseShowPushPromotionLayer(url, value)
                "pdp.reminderSignup" -> WebBridgeEvent.PDPReminderSignup(url)
                "pdp.selectProduct" -> WebBridgeEvent.PDPSelectProduct(url, value.orEmpty())
                "sharing" -> lenientJson.decodeFromString<SharingData>(value.orEmpty()).let { data ->
                    WebBridgeEvent.Sharing(
                        url = url,
                        title = data.title,
                        link = data.link,
                    )
                }
                else -> WebBridgeEvent.Generic(
                    url = url,
                    key = key,
                    value = value
                )
            }

        } catch (exception: Exception) {
            // The log line holds the full raw value, to show which payload failed.
            Timber.e(
                exception, "Failed to parse web bridge event " +
                        "(URL: $url; key: $key; value: $value)"
            )
            // Errors are not rethrown, so a null result tells the caller the message was dropped.
            null
        }
    }
}
