package com.ralnenix.blossom.adjust

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Manages persisted values for Adjust SDK
 */
internal class AdjustTrackingIdsRepository(
        // The values of the store are used from the outside
        private val store: DataStore<TrackingIds>
) {

    /**
     * Reflects the current Adjust tracking Id data
     */
    val trackingIds = store.data

    /**
     * Transforms persistent Adjust tracking data
     */
    suspend fun updateTrackingIds(transform: (TrackingIds) -> TrackingIds) {
        // The transform runs inside the DataStore update, so it should return a new value without
        // side effects; a thrown exception leaves the stored data unchanged.
        store.updateData(transform)
    }

}
