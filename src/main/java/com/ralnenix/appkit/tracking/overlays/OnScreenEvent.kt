/*
 * Records each tracked screen in the overlay stack while configuration is true, first cancelling
 * any pending repeat tracking.
 */
package com.ralnenix.appkit.tracking.overlays

import co.touchlab.kermit.Logger
import com.ralnenix.appkit.tracking.event.View.Screen
import com.ralnenix.appkit.tracking.overlays.ScreenOverlayTracking.OverlayStackEntry
import kotlinx.coroutines.cancel

internal suspend fun ScreenOverlayTracking.onScreenEvent(screen: Screen) {
    if (configuration.value) {
        retriggerJob?.cancel("new screen event, cancel current retrigger job")
        val lastEntry = stack.lastOrNull()
        // With one entry and no open overlay, the screen replaces the root; screens A then B give
        // a stack holding only B.
        if (stack.size == 1 && currentOverlayId == null) {
            // first event = root! just replace it
            stack[0] = OverlayStackEntry(overlayId = null, event = screen)
            Logger.d { "set root event $screen" }
        } else if (lastEntry?.event == screen && lastEntry.overlayId == currentOverlayId) {
            Logger.d { "ignore $screen as equal with last event" }
        } else {
            stack.add(OverlayStackEntry(overlayId = currentOverlayId, event = screen))
            Logger.d { "added $screen to stack: + stack: ${stack}" }
        }
    }
}
