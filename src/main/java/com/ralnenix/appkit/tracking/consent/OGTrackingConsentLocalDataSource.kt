/*
 * Persists consent in a DataStore as a global flag plus per-service flags keyed by the service
 * id's name.
 */
package com.ralnenix.appkit.tracking.consent

import androidx.datastore.core.DataStore
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

class OGTrackingConsentLocalDataSource(
    private val dataStore: DataStore<OGTrackingConsentState>,
) {
    /**
     * Debounce emits a state only after 100 ms with no newer one, so quick successive writes reach
     * readers as one final state.
     */
    val trackingConsentState: Flow<OGTrackingConsentState> = dataStore.data.debounce(100L)

    suspend fun setConsentsForServices(consents: Map<OGTrackingServiceId, Boolean>) {
        dataStore.updateData { state ->
            state.copy(
                serviceConsents = state.serviceConsents + consents.mapKeys { it.key.name }
            )
        }
    }

    suspend fun setGlobalConsent(consent: Boolean) {
        // Service entries stay untouched, so existing per-service consents still override this
        // flag.
        dataStore.updateData { state ->
            state.copy(
                globalConsent = consent
            )
        }
    }
}
