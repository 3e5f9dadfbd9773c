// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.core.tracker

import com.snowplowanalytics.snowplow.event.Event
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import java.util.Collections
import java.util.UUID

/**
 * The tracker of [namespace]: each tracked event gets the contexts of [globalContexts] and is kept
 * in memory in [trackedEvents].
 */
class Tracker(
    val namespace: String,
    val appId: String,
    private val globalContexts: Map<String, GlobalContext>,
) {
    val trackedEvents: MutableList<TrackerEvent> = Collections.synchronizedList(ArrayList())

    fun track(event: Event): UUID {
        val trackerEvent = TrackerEvent(event)
        globalContexts.values.forEach { trackerEvent.entities.addAll(it.generateContexts(trackerEvent)) }
        trackedEvents.add(trackerEvent)
        return trackerEvent.eventId
    }
}
