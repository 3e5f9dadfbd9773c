// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.snowplow.payload

/** [data] described by the Iglu schema [schema]. */
class SelfDescribingJson(val schema: String, val data: Any?) {
    val map: Map<String, Any?>
        get() = mapOf("schema" to schema, "data" to data)

    override fun toString(): String = map.toString()
}
