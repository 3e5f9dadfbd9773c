/*
 * Rebuilds the app-wide Snowplow tracker each time the feature config flow emits, once
 * onPostCreate starts collecting it in the given scope. Each emission first shuts down and
 * unregisters the provider under the current default tracker's namespace. If the config is
 * enabled, a network configuration is derived from the collector URL, and the provider under the
 * configured namespace is either reconfigured or created, registered and made the default. A
 * disabled config clears the default and shuts down every registered provider. Shown changes to
 * Snowplow's shared provider map and default are made while synchronized on the Snowplow class
 * object.
 */
package com.ralnenix.blossom.tracking.snowplow

import android.content.Context
import android.net.Uri
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import com.snowplowanalytics.core.tracker.ServiceProvider
import com.snowplowanalytics.core.tracker.TrackerControllerImpl
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.network.Protocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class SnowplowInitializer(
    val context: Context,
    private val snowplowConfig: StateFlow<SnowplowFeatureConfig>,
    private val scope: CoroutineScope,
    val globalContextHolder: GlobalContextHolder,
    val appContext: AppContext,
    val userContext: UserContext
) : PostCreate {

    /**
     * Each call launches another collector in scope. A StateFlow emits its current value at once,
     * so setup runs immediately, and consecutive equal configs are not re-emitted.
     */
    override fun onPostCreate() {
        // map is used only for its side effects; launchIn does the collecting and the mapped Unit
        // values are discarded.
        snowplowConfig.map {
            // Shut down the tracker of the current default service provider
            var provider: ServiceProvider? = Snowplow.defaultServiceProvider
            // A controller is needed only to read the default tracker's namespace; the provider
            // keeps any controller created here.
            var trackerController:TrackerControllerImpl? = null
            if(provider != null){
                trackerController =
                    provider.trackerController
                if (trackerController == null) {
                    trackerController = TrackerControllerImpl(provider)
                    provider.trackerController = trackerController
                }
            }
            if (trackerController != null) {
                synchronized(Snowplow::class.java) {
                    val namespace = trackerController.tracker.namespace
                    val providerInstances = Snowplow.serviceProviderInstances
                    // The provider is looked up by namespace, so the default is shut down and
                    // removed only if it is still registered under that name.
                    val oldServiceProvider = providerInstances[namespace]
                    if (oldServiceProvider != null) {
                        oldServiceProvider.shutdown()
                        providerInstances.remove(namespace)

                        // Reset default service provider if we deleted the same reference
                        if (oldServiceProvider == Snowplow.defaultServiceProvider) {
                            Snowplow.defaultServiceProvider = null
                        }
                    }
                }
            }

            if(it.isEnabled){
                val networkConfig = NetworkConfiguration()
                networkConfig.method = HttpMethod.POST
                if(Uri.parse(it.collectorUrl).scheme == null){
                    networkConfig.protocol = Protocol.HTTPS
                    networkConfig.endpoint = "https://" + it.collectorUrl
                }else {
                    val scheme = Uri.parse(it.collectorUrl).scheme
                    if (scheme.equals("https")) {
                        networkConfig.protocol = Protocol.HTTPS
                        networkConfig.endpoint = it.collectorUrl
                    } else if (scheme.equals("http")) {
                        networkConfig.protocol = Protocol.HTTP
                        networkConfig.endpoint = it.collectorUrl
                    } else {
                        networkConfig.protocol = Protocol.HTTPS
                        networkConfig.endpoint = "https://" + it.collectorUrl
                    }
                }
                val customPostPath = it.pushPath
                // With the default config this is an empty string.
                networkConfig.customPostPath = customPostPath

                // The LinkedHashMap keeps the tags in the order global, app, user.
                val gcContexts: MutableMap<String, GlobalContext> = LinkedHashMap()
                gcContexts["global"] = GlobalContext(globalContextHolder)
                gcContexts["app"] = GlobalContext(appContext)
                gcContexts["user"] = GlobalContext(userContext)

                val ggcConfiguration = GlobalContextsConfiguration(gcContexts)
                val appId = it.appId
                val trackerConfiguration = TrackerConfiguration()
                trackerConfiguration.appId(appId)
                // Screen engagement autotracking is turned off.
                trackerConfiguration.screenEngagementAutotracking(false)

                var provider: ServiceProvider? = null

                val namespace = it.namespace
                val providerInstances = Snowplow.serviceProviderInstances
                // The first step already removed the provider under the default tracker's
                // namespace. So this finds a provider only when one is registered under a
                // different namespace.
                provider = providerInstances[namespace]
                if (provider != null) {
                    // Reconfigure the existing provider for this namespace
                    val configurations: Collection<Configuration> =
                        listOf<Configuration>(ggcConfiguration, trackerConfiguration)
                    // processConfigurations takes a single list, so the network config is added
                    // here. For a new provider, the constructor takes it as a separate argument.
                    val combinedConfigs =
                        ArrayList(configurations)
                    combinedConfigs.add(networkConfig)
                    // Services are stopped, source configs cleared and the emitter, subject and
                    // tracker set to null before the new configurations are applied.
                    // getOrMakeTracker is called last, after those fields are null.
                    provider.stopServices()
                    provider.trackerConfiguration.sourceConfig = null
                    provider.subjectConfiguration.sourceConfig = null
                    provider.emitterConfiguration.sourceConfig = null
                    provider.sessionConfiguration.sourceConfig = null
                    provider.gdprConfiguration.sourceConfig = null
                    provider.processConfigurations(combinedConfigs)
                    provider.emitter = null
                    provider.subject = null
                    provider.tracker = null
                    provider.getOrMakeTracker()
                } else {
                    provider = ServiceProvider(context, namespace, networkConfig, listOf(ggcConfiguration, trackerConfiguration))
                    synchronized(Snowplow::class.java) {
                        providerInstances[namespace] = provider
                        // A new provider becomes the default only if none is set. The first step
                        // or an earlier disabled config may have cleared it.
                        if (Snowplow.defaultServiceProvider == null) {
                            Snowplow.defaultServiceProvider = provider
                        }
                    }
                }
                var trackerController =
                    provider.trackerController
                if (trackerController == null) {
                    trackerController = TrackerControllerImpl(provider)
                    provider.trackerController = trackerController
                }
                // Make the new tracker the default one
                synchronized(Snowplow::class.java) {
                    // The provider registered under the tracker's namespace replaces any existing
                    // default. This happens in both the reconfigure and the create path.
                    val newServiceProvider: ServiceProvider? = providerInstances[trackerController.tracker.namespace]
                    if (newServiceProvider != null) {
                        Snowplow.defaultServiceProvider = newServiceProvider
                    }
                }
            }else{
                // Stop and remove all trackers
                synchronized(Snowplow::class.java){
                    Snowplow.defaultServiceProvider = null
                    // The providers are copied to a list before the map is cleared, so shutdown
                    // runs over a snapshot rather than the live map.
                    val instances: Collection<ServiceProvider?> = Snowplow.serviceProviderInstances.values.toList()
                    Snowplow.serviceProviderInstances.clear()
                    instances.forEach {
                        it?.shutdown()
                    }
                }
            }
        }.launchIn(scope)
    }
}
