// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.snowplow.globalcontexts

import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/** A global context whose entities come from [generator] for each event. */
class GlobalContext(private val generator: ContextGenerator) {
    fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
        generator.filterEvent(event)
        return generator.generateContexts(event)
    }
}
