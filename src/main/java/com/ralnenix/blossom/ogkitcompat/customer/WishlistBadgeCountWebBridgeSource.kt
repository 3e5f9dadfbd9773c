/*
 * Turns wishlist badge events from the web bridge into a stream of badge counts, dropping every
 * other bridge event type.
 */
package com.ralnenix.blossom.ogkitcompat.customer

import com.ralnenix.blossom.base.customer.WishlistBadgeCountSource
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.util.withInitialValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class WishlistBadgeCountWebBridgeSource(
    webBridgeEventDispatcher: WebBridgeEventDispatcher,
) : WishlistBadgeCountSource {

    /**
     * Only the count of each matching event is passed on, and withInitialValue is applied after
     * the filter and map.
     */
    override val badgeCount: Flow<Int?> = webBridgeEventDispatcher.bridgeEvents
        .filterIsInstance<WebBridgeEvent.Badge.Wishlist>()
        .map { it.count }
        .withInitialValue()
}
