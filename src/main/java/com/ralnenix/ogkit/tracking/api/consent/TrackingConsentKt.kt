/*
 * Starts one coroutine per service in the facade's scope that collects that service's consent flow
 * and passes only changed values to a callback; the list variant reuses the single-service one.
 */
@file:JvmName("TrackingConsentKt")

package com.ralnenix.ogkit.tracking.api.consent

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Consumes consent settings for the given [serviceName];
 */
fun TrackingConsent.collectConsentForService(
    serviceName: String,
    onConsent: suspend (consent: Boolean) -> Unit
) {
    // Returns at once; onConsent runs later inside the launched coroutine.
    coroutineScope.launch {
        // If another service's consent changes while this one stays true, the repeated true is
        // dropped, so onConsent fires only on a real change.
        consentForService(
            serviceName = serviceName
        )
            .distinctUntilChanged()
            .collect { isConsentGiven ->
                onConsent(isConsentGiven)
            }
    }
}

/**
 * Consumes consent settings for each of the given [serviceNames].
 */
fun TrackingConsent.collectConsentsForServices(
    serviceNames: List<String>,
    onConsent: suspend (serviceName: String, consent: Boolean) -> Unit
) {
    // A duplicate name launches a second collector, so its callback fires twice per change.
    serviceNames.forEach { serviceName ->
        collectConsentForService(serviceName) { isConsentGiven ->
            onConsent(serviceName, isConsentGiven)
        }
    }
}
