package com.ralnenix.blossom.tracking

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.collectEvents

class OGAppKitTrackingBridge(
    private val tracker: TrackingDealer,
    val ogTracking: OGTracking
) : PostCreate {
    override fun onPostCreate() {
        tracker.collectEvents { event ->
            val ogEvent = event.mapToOGEvent() ?: return@collectEvents
            ogTracking.track(ogEvent)
        }
    }
}
