/*
 * Routes the app's tracking calls to shared parts: events and the push opt-in property go to the
 * dealer, consent changes go to the consent object, and configuration is written into the
 * dispatcher's config state. Each service (Adjust, Firebase, Snowplow) is registered on demand by
 * loading a Koin module that builds it at once from the dealer, its own config flow, a coroutine
 * scope and the client passed in. Page loads are turned into screen events through the base
 * config's URL matchers, and global contexts are merged into a service's stored config.
 */
package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.base.di.InternalKoinComponent
import com.ralnenix.appkit.base.di.getCoroutineScope
import com.ralnenix.appkit.base.toJsonArray
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentImpl
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics
import com.ralnenix.appkit.tracking.services.adjust.AdjustConfig
import com.ralnenix.appkit.tracking.services.adjust.AdjustTrackingService
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseTrackingService
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowTrackingService
import com.ralnenix.appkit.tracking.userproperty.UserProperty
import io.ktor.http.parseUrl
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.serialization.json.jsonObject
import org.koin.dsl.module

/**
 * Tracking Service facade object that actually triggers the tracking calls.
 *
 * In contrast to all the tracking service implementations this can be used to send all supported tracking calls to
 * all services at the same time.
 */
internal class OGTrackingImpl(
    private val consent: OGTrackingConsentImpl,
    private val trackingDealer: OGTrackingDealer,
    internal val configDispatcher: OGConfigDispatcher,
) : OGTracking, InternalKoinComponent {

    override fun configure(config: OGTrackingConfig) {
        // Writes through the mutable state and copies the current value, so the stored per-service
        // configs are kept and only baseConfig is replaced.
        val configState = configDispatcher._configState
        configState.value = configState.value.copy(baseConfig = config)
    }

    override fun configureAdjustAnalytics(adjustAnalytics: AdjustAnalytics) {
        // Only the first call registers the service; later calls, even with a different
        // AdjustAnalytics, return here and the first client stays in use.
        if (getKoin().getOrNull<AdjustTrackingService>() != null) {
            return
        }
        // The client and the service are declared in the same module, so the service's
        // get<AdjustAnalytics>() resolves to the instance passed to this call.
        getKoin().loadModules(
            listOf(
                module {
                    single { adjustAnalytics }
                    // Built as the module loads: nothing else asks for the service, and building
                    // it starts its collection of the dealer's events.
                    single(createdAtStart = true) {
                        AdjustTrackingService(
                            get(),
                            configDispatcher.configForService(OGTrackingServiceId.Adjust).filterIsInstance<AdjustConfig>(),
                            getCoroutineScope(),
                            get<AdjustAnalytics>(),
                        )
                    }
                }
            ),
            createEagerInstances = true,
        )
    }

    override fun configureFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics) {
        // Same guard as for Adjust: a second call is ignored once a FirebaseTrackingService can be
        // resolved.
        if (getKoin().getOrNull<FirebaseTrackingService>() != null) {
            return
        }
        getKoin().loadModules(
            listOf(
                module {
                    single { firebaseAnalytics }
                    single(createdAtStart = true) {
                        FirebaseTrackingService(
                            get(),
                            configDispatcher.configForService(OGTrackingServiceId.Firebase).filterIsInstance<ServiceConfig>(),
                            getCoroutineScope(),
                            get<FirebaseAnalytics>(),
                        )
                    }
                }
            ),
            createEagerInstances = true,
        )
    }

    override fun configureSnowplow(snowplowAnalytics: SnowplowAnalytics) {
        // Same guard as for Adjust: a second call is ignored once a SnowplowTrackingService can be
        // resolved.
        if (getKoin().getOrNull<SnowplowTrackingService>() != null) {
            return
        }
        getKoin().loadModules(
            listOf(
                module {
                    single { snowplowAnalytics }
                    single(createdAtStart = true) {
                        SnowplowTrackingService(
                            get(),
                            configDispatcher.configForService(OGTrackingServiceId.Snowplow).filterIsInstance<ServiceConfig>(),
                            getCoroutineScope(),
                            get<SnowplowAnalytics>(),
                        )
                    }
                }
            ),
            createEagerInstances = true,
        )
    }

    override fun onDidLoad(url: String) {
        // Tracks the first screen whose URL matchers match the loaded URL.
        val screen = configDispatcher.configState.value.baseConfig.viewEventMapping.entries
            .firstOrNull { (_, matchers) ->
                matchers.any { matcher ->
                    val parsedUrl = parseUrl(url)
                    // Entries are checked in the map's iteration order, so when two screens match,
                    // the earlier entry wins.
                    parsedUrl != null && matcher.matcher(parsedUrl)
                }
            }
            ?.key
        if (screen != null) {
            // The map's keys are OGEvent values, so the matched key is sent to the dealer as the
            // event itself.
            track(screen)
        }
    }

    override fun onUpdateConfig(id: OGTrackingServiceId, config: ServiceConfig) {
        configDispatcher.updateConfig(id, config)
    }

    override fun setConsent(id: OGTrackingServiceId, consent: Boolean) {
        // A one-entry map changes consent for this service only; other services keep their current
        // consent.
        this.consent.setConsentsForServices(mapOf(id to consent))
    }

    override fun setGlobalConsent(consent: Boolean) {
        this.consent.setGlobalConsent(consent)
    }

    override fun setUserProperty(property: UserProperty.PushNotificationOptInUserProperty) {
        trackingDealer.setUserProperty(property)
    }

    override fun track(event: OGEvent) {
        trackingDealer.trackEvent(event)
    }

    override fun updateGlobalContext(id: OGTrackingServiceId, contexts: List<Any?>) {
        val config = configDispatcher.configState.value
        // Elements that are not JSON objects are skipped.
        val globalContext = contexts.toJsonArray().mapNotNull { element ->
            try {
                element.jsonObject
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        val serviceConfig = config.serviceConfigs[id]
        // With no stored config for this id, the global context is dropped and nothing is updated.
        if (serviceConfig != null) {
            // baseCopy gets the new global context and the current isEnabled flag, so updating the
            // context leaves the service's enabled state unchanged.
            configDispatcher.updateConfig(id, serviceConfig.baseCopy(globalContext, serviceConfig.isEnabled))
        }
    }
}
