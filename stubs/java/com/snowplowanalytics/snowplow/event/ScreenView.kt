// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.snowplow.event

import java.util.UUID

/** A screen named [name] was shown; [type] optionally says what kind of screen. */
class ScreenView(val name: String, val id: UUID = UUID.randomUUID()) : Event() {
    var type: String? = null

    override val schema: String get() = SCHEMA
    override val dataPayload: Map<String, Any?>
        get() = mapOf("name" to name, "id" to id.toString(), "type" to type)

    companion object {
        const val SCHEMA = "iglu:com.snowplowanalytics.mobile/screen_view/jsonschema/1-0-0"
    }
}
