package com.ralnenix.blossom.web

import kotlinx.coroutines.flow.Flow

/**
 * This is the interface that [WebBridgeEvent] listeners can use to subscribe to
 */
public interface WebBridgeEventDispatcher {
    /**
     * Collect this to receive each bridge event.
     */
    public val bridgeEvents: Flow<WebBridgeEvent>
}
