package com.ralnenix.blossom.coordinator

import androidx.datastore.core.DataStore

/**
 * Base class to be extended by specific event counter implementations.
 *
 * @property dataStore [DataStore] for [PersistableEventCount] that should be used, must be extended
 * in the implementing class to ensure proper separation of multiple [PersistentEventCounter]
 * implementations
 */
abstract class PersistentEventCounter(
    private val dataStore: DataStore<PersistableEventCount>
) {
    /**
     * Increment the persistent event count
     */
    suspend fun incrementCount(): Int {
        // DataStore.updateData runs this transform atomically, so concurrent increments are
        // serialized and none is lost; a missing file starts from the default count 0.
        val result = dataStore.updateData { counts ->
            PersistableEventCount(counts.count + 1)
        }
        // Returns the value just persisted, so the first call yields 1.
        return result.count
    }
}
