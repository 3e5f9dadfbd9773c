// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.core.tracker

import com.snowplowanalytics.snowplow.event.Event
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import java.util.UUID

/** One tracked [event] as the tracker holds it, with the contexts attached to it. */
class TrackerEvent(val event: Event) {
    val eventId: UUID = UUID.randomUUID()
    val timestamp: Long = System.currentTimeMillis()
    val schema: String get() = event.schema
    val payload: Map<String, Any?> get() = event.dataPayload
    val entities: MutableList<SelfDescribingJson> = ArrayList()
}
