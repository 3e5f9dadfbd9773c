package com.ralnenix.appkit.tracking.services.firebase

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.services.OGTrackingService
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig
import com.ralnenix.appkit.tracking.services.ServiceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Forwards tracking events, user properties, default parameters and consent to Firebase Analytics.
 */
internal class FirebaseTrackingService(
    dealer: OGTrackingDealer,
    configFlow: Flow<ServiceConfig>,
    scope: CoroutineScope,
    private val firebaseAnalytics: FirebaseAnalytics,
) : OGTrackingService(dealer = dealer, configFlow = configFlow, id = OGTrackingServiceId.Firebase, scope = scope) {

    // The denied consent types of the config last evaluated.
    private var deniedConsentTypes: List<ConsentType> = emptyList()

    override fun evaluateEnabledState(isTrackingDesired: Boolean, config: ServiceConfig): Boolean {
        deniedConsentTypes = (config as? FirebaseConfig)?.deniedConsentTypes.orEmpty()
        return super.evaluateEnabledState(isTrackingDesired, config)
    }

    override fun onIsEnabledChanged(isEnabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollection(isEnabled)
        // Every consent type follows the enabled state, except those the config denies.
        firebaseAnalytics.setAnalyticsConsent(LinkedHashMap(ConsentType.entries.associateWith {
            if (isEnabled && it !in deniedConsentTypes) ConsentStatus.GRANTED else ConsentStatus.DENIED
        }))
    }

    // The event is named after its class; describe() supplies the parameters.
    override fun mapEvent(trackingEvent: OGEvent): ServiceEvent? {
        val name = trackingEvent::class.simpleName ?: return null
        return FirebaseEvent(name, trackingEvent.describe() - "name")
    }

    override fun performTrackEvent(event: ServiceEvent) {
        firebaseAnalytics.logEvent(event as FirebaseEvent)
    }

    override fun setUserProperty(key: String, value: String?) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    // The "data" objects of all global context entries are merged into one parameter map.
    override fun setDefaultParameters(parameters: List<JsonObject>) {
        val defaults = LinkedHashMap<String, Any?>()
        parameters.mapNotNull { parameter ->
            try {
                parameter["data"]?.jsonObject
            } catch (e: IllegalArgumentException) {
                null
            }
        }.flatMap { it.entries }.forEach { (key, value) ->
            defaults[key] = (value as? JsonPrimitive)?.contentOrNull ?: value.toString()
        }
        firebaseAnalytics.setDefaultParameters(defaults)
    }
}
