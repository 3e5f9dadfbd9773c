/*
 * Checks WebBridgeEventParser.parse, which takes the page's URL with a key and a value sent from
 * the page and gives a WebBridgeEvent or null. The cases are the basket count, the login flag, an
 * unknown key, and values that cannot be read.
 */
package com.ralnenix.blossom.web.parser

import com.ralnenix.blossom.web.WebBridgeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebBridgeEventParserTest {
    private val page = "http://127.0.0.1:8089/warenkorb"

    @Test
    fun theBasketCountBecomesTheCartBadgeAndAnUnreadableCountClearsIt() {
        assertEquals(WebBridgeEvent.Badge.Cart(page, 3), WebBridgeEventParser.parse(page, "basket", "3"))
        // "abc" is no number, yet the test expects a count of 0 rather than null.
        assertEquals(WebBridgeEvent.Badge.Cart(page, 0), WebBridgeEventParser.parse(page, "basket", "abc"))
    }

    @Test
    fun loginIsTrueOnlyForTrue() {
        assertEquals(WebBridgeEvent.Login(page, true), WebBridgeEventParser.parse(page, "login", "TRUE"))
        // "TRUE" counts as true, so case is ignored; "1" is not read as true.
        assertEquals(WebBridgeEvent.Login(page, false), WebBridgeEventParser.parse(page, "login", "1"))
    }

    @Test
    fun anUnknownKeyReachesTheCallerAsAGenericEvent() {
        assertEquals(WebBridgeEvent.Generic(page, "newFeature", "x"), WebBridgeEventParser.parse(page, "newFeature", "x"))
    }

    @Test
    fun malformedJsonGivesNoEvent() {
        // A cut-off JSON value and a null value both give null, not an event.
        assertNull(WebBridgeEventParser.parse(page, "purchaseCompleted", "[{\"broken\""))
        assertNull(WebBridgeEventParser.parse(page, "sharing", null))
    }
}
