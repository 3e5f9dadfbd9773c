package com.ralnenix.blossom.coordinator

import androidx.datastore.core.DataStore

/**
 * Internal helper class for counting screen views using a data store
 *
 * @property dataStore [DataStore] to be used internally
 */
class ScreenViewCounter(private val dataStore: DataStore<ScreenViewCounts>) {
    /**
     * Increment the Screen View count for a specific Behavior
     */
    suspend fun incrementCount(behaviorId: String): Int {
        // Read and write happen in one atomic transform, so concurrent views of different
        // behaviors never overwrite each other.
        val result = dataStore.updateData { counts ->
            val count = counts.screenViewCounts.getOrDefault(behaviorId, 0) + 1
            // A new map is built because the stored one is immutable; an unseen behaviorId starts
            // at 0 and becomes 1.
            ScreenViewCounts(
                counts.screenViewCounts + (behaviorId to count)
            )
        }
        // The key was just written, so the default never applies.
        return result.screenViewCounts.getOrDefault(behaviorId, 0)
    }
}
