/*
 * Follows screens shown under overlays so that, when an overlay closes, the screen beneath it can
 * be tracked again. The init block collects three flows on the given scope. Each flow feeds a
 * handler that changes the shared stack, currentOverlayId and retriggerJob.
 */
package com.ralnenix.appkit.tracking.overlays

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.event.View.Screen
import com.ralnenix.appkit.tracking.util.FragmentDialogOverlayObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScreenOverlayTracking internal constructor(
    internal val trackingDealer: OGTrackingDealer,
    internal val configuration: StateFlow<Boolean>,
    internal val scope: CoroutineScope,
    internal val overlayObserver: FragmentDialogOverlayObserver?,
    overlayEvents: Flow<OverlayEvent>,
    trackingEvents: Flow<*>,
    foregroundChanges: Flow<Boolean>
) {
    /**
     * Screen entries in the order they arrive; after a dismiss, the last one is tracked again.
     */
    internal val stack = ArrayList<OverlayStackEntry>()
    /**
     * Overlay id given to newly added stack entries; set by Show and by a dismiss that tracks a
     * screen again.
     */
    internal var currentOverlayId: String? = null
    internal var retriggerJob: Job? = null

    init {
        overlayEvents.onEach { onOverlayEvent(it) }.launchIn(scope)
        trackingEvents.filterIsInstance<Screen>().onEach { onScreenEvent(it) }.launchIn(scope)
        foregroundChanges.onEach { onForegroundChanged(it) }.launchIn(scope)
    }

    internal data class OverlayStackEntry(
        val overlayId: String?,
        val event: Screen
    )
}
