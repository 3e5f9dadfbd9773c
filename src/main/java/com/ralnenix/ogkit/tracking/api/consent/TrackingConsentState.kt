package com.ralnenix.ogkit.tracking.api.consent

import kotlinx.serialization.Serializable

/**
 * Defines consent states regarding tracking.
 *
 * Consent changes via the [TrackingConsent] will flow to the [TrackingConsentState]
 *
 * @property globalConsent If set, then the user globally agreed to tracking.
 * It's the user's responsibility to compute its own additional consents and including
 * them into the [serviceConsents] map.
 * This value is initially set to `false`
 * @property serviceConsents Holds individual consent states for services.
 * The key is the name of the service (e.g. "FirebaseAnalytics").
 */
@Serializable
data class TrackingConsentState(
    val globalConsent: Boolean = false,
    val serviceConsents: Map<String, Boolean> = mapOf()
)
