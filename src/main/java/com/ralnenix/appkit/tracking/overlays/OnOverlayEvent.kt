/*
 * Keeps the shared overlay stack in step with overlays being shown or dismissed, and does nothing
 * while the configuration flow is false. A shown overlay becomes the owner of screen entries added
 * later. Dismissing one drops its entries and, after a one-second delay, tracks the screen now on
 * top again.
 */
package com.ralnenix.appkit.tracking.overlays

import co.touchlab.kermit.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ScreenOverlayTracking.onOverlayEvent(event: OverlayEvent) {
    when (event) {
        is OverlayEvent.Show -> {
            val overlayId = event.overlayId
            if (configuration.value) {
                currentOverlayId = overlayId
                Logger.d { "set $overlayId as current overlay: ${stack}" }
            }
        }
        is OverlayEvent.Dismiss -> {
            val overlayId = event.overlayId
            if (configuration.value) {
                val oldStack = stack
                // partition builds new lists before clear runs, so remaining survives even though
                // oldStack is the same list as stack.
                val (removed, remaining) = oldStack.partition { it.overlayId == overlayId }
                stack.clear()
                stack.addAll(remaining)
                if (removed.isNotEmpty()) {
                    // entries of the dismissed overlay were removed,
                    // re-trigger the last remaining item
                    stack.lastOrNull()?.let { lastEntry ->
                        Logger.d { "retrigger last event ($lastEntry) before $overlayId" }
                        currentOverlayId = lastEntry.overlayId
                        // onScreenEvent cancels this job, so a new screen within the delay stops
                        // the repeat tracking.
                        retriggerJob = scope.launch {
                            // wait a moment before sending the event to tracking again
                            delay(1000)
                            if (configuration.value) {
                                trackingDealer.trackEvent(lastEntry.event)
                            }
                            retriggerJob = null
                        }
                    }
                }
            }
        }
    }
}
