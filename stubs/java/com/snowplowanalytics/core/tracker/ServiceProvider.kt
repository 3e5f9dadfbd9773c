// Stand-in for the unserved Snowplow Android tracker 6.x (com.snowplowanalytics:snowplow-android-tracker;
// only 1.x, a different API, is served). Written from the app's calls; sends nothing over the network.
package com.snowplowanalytics.core.tracker

import android.content.Context
import com.snowplowanalytics.core.emitter.Emitter
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration

/**
 * The tracker of [namespace] with its emitter and subject, made from the configurations handed in
 * ([processConfigurations]) when [getOrMakeTracker] is called.
 */
class ServiceProvider(
    private val context: Context,
    val namespace: String,
    networkConfiguration: NetworkConfiguration,
    configurations: List<Configuration>,
) {
    /** The configuration of one part, as last handed in; null when none was. */
    class ConfigurationUpdate<T : Configuration> {
        var sourceConfig: T? = null
    }

    val trackerConfiguration = ConfigurationUpdate<TrackerConfiguration>()
    val subjectConfiguration = ConfigurationUpdate<Configuration>()
    val emitterConfiguration = ConfigurationUpdate<Configuration>()
    val sessionConfiguration = ConfigurationUpdate<Configuration>()
    val gdprConfiguration = ConfigurationUpdate<Configuration>()
    val networkConfiguration = ConfigurationUpdate<NetworkConfiguration>()
    val globalContextsConfiguration = ConfigurationUpdate<GlobalContextsConfiguration>()

    var trackerController: TrackerControllerImpl? = null
    var tracker: Tracker? = null
    var emitter: Emitter? = null
    var subject: Subject? = null

    init {
        processConfigurations(listOf(networkConfiguration) + configurations)
        getOrMakeTracker()
    }

    fun processConfigurations(configurations: List<Configuration>) {
        for (configuration in configurations) {
            when (configuration) {
                is NetworkConfiguration -> networkConfiguration.sourceConfig = configuration
                is TrackerConfiguration -> trackerConfiguration.sourceConfig = configuration
                is GlobalContextsConfiguration -> globalContextsConfiguration.sourceConfig = configuration
            }
        }
    }

    fun getOrMakeTracker(): Tracker {
        val network = networkConfiguration.sourceConfig
        if (emitter == null && network != null) emitter = Emitter(network)
        if (subject == null) subject = Subject(context)
        return tracker ?: Tracker(
            namespace,
            trackerConfiguration.sourceConfig?.appId ?: "",
            globalContextsConfiguration.sourceConfig?.contextGenerators?.toMap() ?: emptyMap(),
        ).also { tracker = it }
    }

    fun stopServices() {
        emitter?.pause()
    }

    fun shutdown() {
        stopServices()
        trackerController = null
        tracker = null
        emitter = null
        subject = null
    }
}
