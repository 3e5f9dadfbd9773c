/*
 * Provides the voucher badge count from the same dispatcher stream that the cart source uses,
 * keeping only voucher badge events and mapping each one to its count.
 */
package com.ralnenix.blossom.ogkitcompat.customer

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.util.withInitialValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Unlike the cart source, this class implements no interface, so callers depend on it directly.
 */
class VoucherBadgeCounterDataSource(
    webBridgeEventDispatcher: WebBridgeEventDispatcher,
) {
    val badgeCounter: Flow<Int?> =
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Voucher>()
            .map { it.count }
            .withInitialValue()
}
