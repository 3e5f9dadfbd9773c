// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.snowplow.globalcontexts

import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/** Gives the contexts attached to each tracked event; filterEvent is called first. */
interface ContextGenerator {
    fun filterEvent(event: TrackerEvent)

    fun generateContexts(event: TrackerEvent): List<SelfDescribingJson>
}
