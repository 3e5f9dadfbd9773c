/*
 * Relays events passed to onNewShopEvent to shopEvents collectors, skipping any event equal to the
 * one before it; nothing is replayed, so events emitted before collection starts are lost.
 */
package com.ralnenix.blossom.web

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ShopEventDispatcherImpl : ShopEventDispatcher {
    private val _shopEvents = MutableSharedFlow<ShopEvent>() // Private mutable shared flow
    override val shopEvents =
        _shopEvents.asSharedFlow().distinctUntilChanged()

    suspend fun onNewShopEvent(event: ShopEvent) {
        _shopEvents.emit(event)
    }
}
