// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.core.emitter

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration

/** Would send events to the collector of [networkConfiguration]; the stand-in only keeps its state. */
class Emitter(val networkConfiguration: NetworkConfiguration) {
    var isRunning: Boolean = true
        private set

    fun pause() {
        isRunning = false
    }
}
