/*
 * Registers the overlay observer in the foreground and unregisters it otherwise.
 */
package com.ralnenix.appkit.tracking.overlays

internal fun ScreenOverlayTracking.onForegroundChanged(isInForeground: Boolean) {
    if (isInForeground) {
        overlayObserver?.registerObservers()
    } else {
        overlayObserver?.unregisterObservers()
    }
}
