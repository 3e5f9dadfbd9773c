package com.ralnenix.appkit.tracking.services

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.event.OGEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonObject

/**
 * Base of the tracking services (Adjust, Snowplow, Dynamic Yield, ...): receives the dealer's events
 * and user properties, maps them to the service's own events and forwards them while the service is
 * enabled. With [respectsConsent] the service is only enabled while the user consented to it.
 */
abstract class OGTrackingService(
    dealer: OGTrackingDealer,
    respectsConsent: Boolean = true,
    configFlow: Flow<ServiceConfig>,
    val id: OGTrackingServiceId,
    scope: CoroutineScope,
) {
    /**
     * User properties received so far, replayed to the service whenever it becomes enabled.
     */
    val storedUserProperty: MutableMap<String, String?> = mutableMapOf()

    /**
     * Whether events and properties are forwarded; evaluated from consent and the service config.
     * Collection starts after a short delay, so subclasses are fully constructed first.
     */
    val isEnabled: StateFlow<Boolean> =
        combine(
            if (respectsConsent) dealer.consent.consentForService(id) else flowOf(true),
            configFlow,
        ) { consent, config -> evaluateEnabledState(consent, config) }
            .onStart { IsEnabledDelay()(this) }
            .stateIn(scope, SharingStarted.Eagerly, false)

    init {
        val isEnabledCollector = IsEnabledFlowCollector(scope, this)
        // The state's first value is there at once: its collection waits as well, so the subclass
        // is constructed before onIsEnabledChanged is called.
        isEnabled.onStart { IsEnabledDelay()(this) }.onEach { isEnabledCollector(it) }.launchIn(scope)
        val eventCollector = OGEventCollector(this)
        dealer.events.onEach { eventCollector(it) }.launchIn(scope)
        val userPropertyCollector = UserPropertyCollector(this)
        dealer.userProperty.onEach { userPropertyCollector(it) }.launchIn(scope)
        val defaultParametersCollector = DefaultParametersCollector(this)
        val configs: Flow<ServiceConfig?> = configFlow
        configs.onStart { StartupDelay()(this) }.onEach { defaultParametersCollector(it) }.launchIn(scope)
    }

    /**
     * Decides whether the service is enabled; by default it needs the tracking consent and an
     * enabled config.
     */
    open fun evaluateEnabledState(isTrackingDesired: Boolean, config: ServiceConfig): Boolean =
        isTrackingDesired && config.isEnabled

    /** Called on every change of [isEnabled]. */
    open fun onIsEnabledChanged(isEnabled: Boolean) = Unit

    /** Maps a tracking event to this service's event, or null when the service does not track it. */
    abstract fun mapEvent(trackingEvent: OGEvent): ServiceEvent?

    /** Sends a mapped event to the service. */
    abstract fun performTrackEvent(event: ServiceEvent)

    /** Sends a user property to the service. */
    open fun setUserProperty(key: String, value: String?) = Unit

    /** Sets the parameters sent with every event (the config's global context). */
    open fun setDefaultParameters(parameters: List<JsonObject>) = Unit
}
