// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.snowplow.configuration

/** The tracker's app id and whether screen engagement is tracked on its own. */
class TrackerConfiguration : Configuration {
    var appId: String = ""
    var screenEngagementAutotracking: Boolean = true

    fun appId(appId: String): TrackerConfiguration = apply { this.appId = appId }

    fun screenEngagementAutotracking(screenEngagementAutotracking: Boolean): TrackerConfiguration =
        apply { this.screenEngagementAutotracking = screenEngagementAutotracking }
}
