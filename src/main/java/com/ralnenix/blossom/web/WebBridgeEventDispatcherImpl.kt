package com.ralnenix.blossom.web

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * This is the implementation that [WebBridgeEvent] dispatches used to notify subscribers
 */
public class WebBridgeEventDispatcherImpl : WebBridgeEventDispatcher {
    /**
     * No replay and no buffer: late subscribers miss earlier events, and emit waits for slow ones.
     */
    private val _bridgeEvents = MutableSharedFlow<WebBridgeEvent>() // Private mutable shared flow
    override val bridgeEvents: Flow<WebBridgeEvent> = _bridgeEvents.asSharedFlow()

    /**
     * Suspends the caller until all current subscribers have received the event.
     */
    public suspend fun onNewBridgeEvent(event: WebBridgeEvent) {

        _bridgeEvents.emit(event)
    }
}
