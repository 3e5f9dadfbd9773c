/*
 * Models overlay visibility changes, each carrying the affected overlay's identifier.
 */
package com.ralnenix.appkit.tracking.overlays

public sealed interface OverlayEvent {
    public data class Show(public val overlayId: String) : OverlayEvent
    public data class Dismiss(public val overlayId: String) : OverlayEvent
}
