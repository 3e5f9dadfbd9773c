// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.snowplow.event

/** An event with app-defined [data] under the schema [schemaUri]. */
class SelfDescribing(private val schemaUri: String, private val data: Map<String, Any?>) : Event() {
    override val schema: String get() = schemaUri
    override val dataPayload: Map<String, Any?> get() = data
}
