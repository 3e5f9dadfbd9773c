package com.ralnenix.blossom.base.accessibility

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Local data source responsible for persisting and emitting motion preferences.
 * Stores whether the motion bottom sheet should be shown and whether motion is enabled via `DataStore`.
 *
 * @param dataStore DataStore instance used to persist motion options.
 */
class MotionOptionsLocalDataSource(
    private val dataStore: DataStore<MotionOptions>,
) {

    /**
     * [Flow] that emits the motion options from the data store.
     */
    val motionOptions: Flow<MotionOptions> = dataStore.data

    /**
     * Hides the motion bottom sheet.
     */
    suspend fun updateBottomSheetVisibility() {
        // updateData transforms the latest stored value atomically, so motionEnabled is kept;
        // nothing in this class sets the flag back to true.
        dataStore.updateData { motionOptions ->
            motionOptions.copy(shouldShowBottomSheet = false)
        }
    }

    /**
     * Updates whether motion is enabled.
     */
    suspend fun updateMotionOption(enabled: Boolean) {
        // Only motionEnabled changes; shouldShowBottomSheet keeps its stored value.
        dataStore.updateData { motionOptions ->
            motionOptions.copy(motionEnabled = enabled)
        }
    }
}
