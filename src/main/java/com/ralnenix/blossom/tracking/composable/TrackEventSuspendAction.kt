/*
 * Pairs a tracker with one event, so that invoking the object from a coroutine calls tracker.track
 * with that event.
 */
package com.ralnenix.blossom.tracking.composable

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.OGEvent

class TrackEventSuspendAction(
    private val tracker: OGTracking,
    private val event: OGEvent,
) {
    suspend operator fun invoke() {
        tracker.track(event)
    }
}
