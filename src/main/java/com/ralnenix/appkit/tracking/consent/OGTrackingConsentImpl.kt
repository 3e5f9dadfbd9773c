/*
 * Reads each service's consent from the local data source and launches consent writes in the given
 * scope. These methods return before the data is stored, and readers see the change only when the
 * store emits again.
 */
package com.ralnenix.appkit.tracking.consent

import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OGTrackingConsentImpl(
    private val coroutineScope: CoroutineScope,
    private val trackingConsentLocalDataSource: OGTrackingConsentLocalDataSource,
) {

    // A service without an explicit consent falls back to the global consent.
    fun consentForService(serviceId: OGTrackingServiceId): Flow<Boolean> {
        // Looks the service up by serviceId.name, the key the data source writes. An explicit
        // false wins over a global true.
        return trackingConsentLocalDataSource.trackingConsentState.map { state ->
            state.serviceConsents[serviceId.name] ?: state.globalConsent
        }
    }

    fun setConsentsForServices(consents: Map<OGTrackingServiceId, Boolean>) {
        // This is fire-and-forget, so callers cannot wait for the write or observe whether it
        // finished.
        coroutineScope.launch {
            trackingConsentLocalDataSource.setConsentsForServices(consents)
        }
    }

    fun setGlobalConsent(consent: Boolean) {
        coroutineScope.launch {
            trackingConsentLocalDataSource.setGlobalConsent(consent)
        }
    }
}
