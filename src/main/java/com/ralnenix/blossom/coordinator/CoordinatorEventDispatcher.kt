/*
 * Each call wraps a notification in a CoordinatorEvent and emits it from a coroutine launched in
 * the given scope, so callers return without waiting for collectors of events.
 */
package com.ralnenix.blossom.coordinator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Emits coordinator events to the subscribers of [events].
 */
class CoordinatorEventDispatcher(private val coroutineScope: CoroutineScope) {
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and each emit
     * suspends until every current collector takes it.
     */
    private val _events = MutableSharedFlow<CoordinatorEvent>()
    val events: SharedFlow<CoordinatorEvent> = _events.asSharedFlow()

    fun onAppStart() {
        coroutineScope.launch {
            _events.emit(CoordinatorEvent.AppStart)
        }
    }

    fun onScreenView(url: String?) {
        coroutineScope.launch {
            _events.emit(CoordinatorEvent.ScreenView(url))
        }
    }

    fun onWebBridgeCall(name: String) {
        coroutineScope.launch {
            _events.emit(CoordinatorEvent.WebBridgeCall(name = name))
        }
    }
}
