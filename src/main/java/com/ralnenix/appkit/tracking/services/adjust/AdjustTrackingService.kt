package com.ralnenix.appkit.tracking.services.adjust

import co.touchlab.kermit.Logger

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.services.OGTrackingService
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig
import com.ralnenix.appkit.tracking.services.ServiceEvent

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.properties.Properties

/**
 * Implementation of the [Adjust](https://www.adjust.com/) app analytics tool as [OGTrackingService].
 *
 * Since Adjust does not support event types or user properties (only traits, see below), a mapping from [com.ralnenix.appkit.tracking.event.OGEvent] to the available event tokens for Adjust has to be made before tracking an event.
 *
 * During configuration, a map from an event's fully qualified class name to an Adjust token has to be provided explicitly to be able to map events to tokens during [mapEvent]. Keys of the map are matched case-insensitively as parts of the class name, after removing unsafe characters from both, see [AdjustConfig] for details.
 *
 * Revenue is supported for [com.ralnenix.appkit.tracking.event.Interaction.Purchase] events.
 *
 * "Traits" (see [OGTracking.setDefaultParameter]) are attached to each event  automatically.
 */
internal class AdjustTrackingService(
    dealer: OGTrackingDealer,
    configFlow: Flow<AdjustConfig>,
    scope: CoroutineScope,
    private val adjustAnalytics: AdjustAnalytics
) : OGTrackingService(dealer = dealer, configFlow = configFlow, id = OGTrackingServiceId.Adjust, scope = scope) {

    /**
     * Starts disabled with an empty mapping, so events mapped before the first config arrives find
     * no token and return null.
     */
    private val config: StateFlow<AdjustConfig> =
        configFlow.stateIn(scope, SharingStarted.Eagerly, AdjustConfig(isEnabled = false))

    override fun onIsEnabledChanged(isEnabled: Boolean) {
        adjustAnalytics.setEnabled(isEnabled)
    }

    override fun evaluateEnabledState(
        isTrackingDesired: Boolean,
        config: ServiceConfig
    ): Boolean {
        config as AdjustConfig

        // Third-party data sharing follows the desired tracking state on every evaluation
        adjustAnalytics.setThirdPartySharingEnabled(isTrackingDesired)

        return config.isEnabled
    }

    override fun performTrackEvent(event: ServiceEvent) {
        (event as AdjustEvent).apply { adjustAnalytics.logEvent(event) }
    }

    override fun mapEvent(event: OGEvent): ServiceEvent? {
        val className = event::class.qualifiedName?.let { unsafeCharacters.replace(it, "") }

        // The token comes from the single mapping entry whose key, stripped of unsafe characters,
        // occurs case-insensitively in the stripped class name; zero or several matches give null
        // and the event is not mapped.
        val token = (if (className != null) {
            config.value.eventTokenMapping.entries.filter {
                className.contains(unsafeCharacters.replace(it.key, ""), true)
            }.takeIf {
                // Several matching keys are ambiguous, so a warning lists them and no token is
                // picked instead of choosing one by map order.
                if (it.size > 1) {
                    Logger.w(
                        "Found multiple possible token mappings for event $event: ${
                            it.joinToString()
                        }"
                    )
                    false
                } else return@takeIf true
            }?.singleOrNull()?.value
        } else {
            Logger.w(
                "Could not get qualified name for tracking event $event. No token mapping possible."
            )
            null
        }) ?: return null

        // Only Purchase events carry revenue; the value is converted to Double for Adjust.
        val revenue = if (event is Interaction.Purchase) {
            AdjustEvent.Revenue(
                amount = event.value.toDouble(),
                currency = event.currency
            )
        } else null

        // The "type" entry is dropped from the flattened properties; describe() values are added
        // afterwards and win on equal keys.
        val parameters = Properties.encodeToStringMap(OGEvent.serializer(), event).filterKeys {
            it != "type"
        }

        // Null values from describe() are removed, the rest become strings, so every partner
        // parameter holds a string.
        val combinedAndJsonSerializedParameter = parameters +
                event.describe().filterValues { it != null }.mapValues { it.value.toString() }

        return AdjustEvent(
            token = token,
            revenue = revenue,
            partnerParameters = LinkedHashMap(combinedAndJsonSerializedParameter)
        )
    }

    /**
     * Adjust has no user properties, so this does nothing.
     */
    override fun setUserProperty(
        key: String,
        value: String?
    )= Unit

    /**
     * Only each parameter's "data" object is used; a missing or non-object "data" is skipped, and
     * later duplicate keys override earlier ones.
     */
    override fun setDefaultParameters(parameters: List<JsonObject>) {
        parameters.mapNotNull { parameter ->
            parameter["data"]?.let {
                try {
                    it.jsonObject
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }.flatMap { it.entries }
            .associate { entry ->
                entry.key to entry.value.toPrimitive().toString().takeIf { it != "null" }
            }.filterValues { it != null }.mapValues {
                it.value ?: ""
            }.let {
                with(adjustAnalytics) {
                    // Clearing before adding makes the global partner parameters match exactly the
                    // latest list, dropping keys no longer present.
                    clearAllGlobalPartnerParameters()
                    it.forEach { addGlobalPartnerParameter(it.key, it.value) }
                }
            }
    }
}

// Characters removed from class names and mapping keys before they are compared.
private val unsafeCharacters = Regex("[^A-Za-z0-9]")

// The plain value of a JSON element: null for JSON null, the content of other primitives, and the
// JSON text of objects and arrays.
private fun JsonElement.toPrimitive(): Any? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> content
    else -> toString()
}
