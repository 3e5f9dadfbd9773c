/*
 * Keeps a persisted map from each deal code to the instant it was last made available. Writes
 * stamp a code with the current time, and reads return the code with the newest stamp.
 */
package com.ralnenix.blossom.deals.ui.banner

import androidx.datastore.core.DataStore
import com.ralnenix.appkit.deals.model.Deal
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class CodeDealDataStore(
    private val dataStore: DataStore<Map<String, Instant>>
) {
    suspend fun getLatestAvailableDealCode(): String? {
        val dealCodes = dataStore.data.first()
        // Picks the entry with the latest instant. An empty map yields null, so callers get no
        // code.
        val latestAvailableCodeDeal = dealCodes.maxByOrNull { it.value }

        return latestAvailableCodeDeal?.key
    }

    suspend fun makeCodeDealAvailable(deal: Deal.Code) {
        dataStore.updateData { current ->
            current.toMutableMap().also {
                // Adding a code that is already stored overwrites its instant, which makes it the
                // latest again.
                it[deal.code] = Clock.System.now()
            }
        }
    }
}
