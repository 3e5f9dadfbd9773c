package com.ralnenix.ogkit.tracking.api.consent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Facade to alter consent settings of the tracking components.
 *
 * If the [globalConsent] is not set to `true` then no tracking is allowed.
 *
 * @property coroutineScope the coroutine scope to run coroutines (such as FLOW collectors) in
 * @property trackingConsentLocalDataSource exposes consent states
 */
class TrackingConsent(
    val coroutineScope: CoroutineScope,
    val trackingConsentLocalDataSource: TrackingConsentLocalDataSource
) {

    /**
     * Emits whether tracking is allowed for the given [serviceName].
     */
    fun consentForService(serviceName: String): Flow<Boolean> =
        trackingConsentLocalDataSource.trackingConsentState.map { state ->
            state.globalConsent && state.serviceConsents[serviceName] == true
        }

    /**
     * Persists [consents] into the data store
     */
    fun setConsentsForServices(consents: Map<String, Boolean>) {
        // Fire-and-forget: this returns before the write completes, and failures surface only
        // through the scope's exception handling. Separate calls are not guaranteed to apply in
        // call order.
        coroutineScope.launch {
            trackingConsentLocalDataSource.setConsentsForServices(consents)
        }
    }

    /**
     * Global consent action that globally enables/disables all tracking services.
     *
     * @see TrackingConsentState.globalConsent
     * @see TrackingConsent
     */
    fun setGlobalConsent(consent: Boolean) {
        // Only the flag changes, so per-service consents survive and take effect again once global
        // consent is re-enabled.
        coroutineScope.launch {
            trackingConsentLocalDataSource.setGlobalConsent(consent)
        }
    }

}
