// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext

/** The global contexts, by tag, added to every tracked event. */
class GlobalContextsConfiguration(val contextGenerators: MutableMap<String, GlobalContext>) : Configuration
