/*
 * Turns show and dismiss calls into OverlayEvents broadcast on a shared flow, emitting from the
 * given scope.
 */
package com.ralnenix.appkit.tracking.overlays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

public class OverlayHandler(private val coroutineScope: CoroutineScope) {
    /**
     * With no replay or buffer, events emitted while nothing collects are lost; launching keeps
     * callers from suspending on emit.
     */
    private val _events = MutableSharedFlow<OverlayEvent>()
    public val event: SharedFlow<OverlayEvent> = _events.asSharedFlow()

    public fun onShowOverlay(overlayId: String) {
        coroutineScope.launch {
            _events.emit(OverlayEvent.Show(overlayId))
        }
    }

    public fun onDismissOverlay(overlayId: String) {
        coroutineScope.launch {
            _events.emit(OverlayEvent.Dismiss(overlayId))
        }
    }

    public companion object
}
