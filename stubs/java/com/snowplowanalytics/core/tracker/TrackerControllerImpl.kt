// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.core.tracker

import com.snowplowanalytics.snowplow.event.Event
import java.util.UUID

/** Reaches the tracker of [serviceProvider], made when first needed. */
class TrackerControllerImpl(private val serviceProvider: ServiceProvider) {
    val tracker: Tracker
        get() = serviceProvider.getOrMakeTracker()

    fun track(event: Event): UUID = tracker.track(event)
}
