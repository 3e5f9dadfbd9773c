package com.ralnenix.appkit.tracking.consent

import kotlinx.serialization.Serializable

/**
 * Contains the information about the entire consent state of the app.
 * @param globalConsent the global consent state of the app. It means that the user has consented all the kinds of tracking.
 * @param serviceConsents the consent state of the individual services.
 * Key is the service identifier and the value is the consent state.
 * It defines if the user has consented tracking for the given service.
 */
@Serializable
data class OGTrackingConsentState(
    val globalConsent: Boolean = false,
    val serviceConsents: Map<String, Boolean> = emptyMap(),
)
