package com.ralnenix.ogkit.tracking.api.consent

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/**
 * Implements suspendable functions which may interact with the [dataStore] like checking if data
 * must be updated or updating the data.
 *
 * In this case, the data for consent management is provided by the [dataStore].
 *
 * @property dataStore the measure of truth for consent management related data.
 */
class TrackingConsentLocalDataSource(
    private val dataStore: DataStore<TrackingConsentState>
) {
    /**
     * A flow of consent state (debounced by 100ms).
     */
    val trackingConsentState: Flow<TrackingConsentState> = dataStore.data.debounce(100L)

    /**
     * Persists [consents] into the data store
     */
    suspend fun setConsentsForServices(consents: Map<String, Boolean>) {
        // Replaces the whole map rather than merging, so services missing from consents read as
        // not consented. Writes within 100ms may reach collectors as one debounced state.
        dataStore.updateData { state ->
            state.copy(serviceConsents = consents)
        }
    }

    /**
     * Persists the global [consent] into the data store
     */
    suspend fun setGlobalConsent(consent: Boolean) {
        dataStore.updateData { state ->
            state.copy(globalConsent = consent)
        }
    }
}
