/*
 * Sends a banner's view tracking event through a callback supplied by the caller, gated on a
 * shared viewport flag.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.MutableState
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldBanner
import com.ralnenix.appkit.tracking.event.OGEvent

internal class ViewTracker(
    private val onTrackEvent: (OGEvent) -> Unit,
    private val content: DynamicYieldBanner.Content,
    private val isInViewport: MutableState<Boolean>,
) {
    // Reports the banner's view event only while it is visible.
    fun track() {
        // The flag is read when track() is called, so every call made while the banner is visible
        // sends the event again.
        if (isInViewport.value) {
            onTrackEvent(content.trackingEvents.view)
        }
    }
}
