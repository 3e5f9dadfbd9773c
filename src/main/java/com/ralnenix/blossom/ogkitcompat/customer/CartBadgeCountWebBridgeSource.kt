/*
 * Provides the cart badge count for CartBadgeCountSource by filtering the dispatcher's web bridge
 * events down to cart badge events and mapping each one to its count.
 */
package com.ralnenix.blossom.ogkitcompat.customer

import com.ralnenix.blossom.base.customer.CartBadgeCountSource
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.util.withInitialValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class CartBadgeCountWebBridgeSource(
    webBridgeEventDispatcher: WebBridgeEventDispatcher,
) : CartBadgeCountSource {
    /**
     * Events of any other type, such as voucher badges, are dropped by filterIsInstance and never
     * change this count.
     */
    override val badgeCount: Flow<Int?> =
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Cart>()
            .map { it.count }
            .withInitialValue()
}
