// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.network.Protocol

/** Where the events would be sent: collector endpoint, scheme, HTTP method and POST path. */
class NetworkConfiguration : Configuration {
    var endpoint: String? = null
    var method: HttpMethod = HttpMethod.POST
    var protocol: Protocol = Protocol.HTTPS
    var customPostPath: String? = null
}
