/*
 * Persists the user's bra fitting selection progress and the last fetched guide configuration in
 * two DataStores, and exposes each one as a Flow that emits after every stored update.
 */
package com.ralnenix.blossom.brafittingguide.data

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import kotlinx.coroutines.flow.Flow

class BfgHolderLocalDataSource(
    private val dataStoreBfgHolder: DataStore<SelectionProgress>,
    private val dataStoreBfgConfig: DataStore<BraFittingGuideConfig?>
) {
    val bfgProgress: Flow<SelectionProgress> = dataStoreBfgHolder.data
    val bfgConfig: Flow<BraFittingGuideConfig?> = dataStoreBfgConfig.data

    /**
     * Replaces the stored progress as a whole, unlike storeBfgProgress, which merges.
     */
    suspend fun initializeBfgProgress(progress: SelectionProgress) {
        dataStoreBfgHolder.updateData { progress }
    }

    suspend fun storeBfgConfig(config: BraFittingGuideConfig) {
        dataStoreBfgConfig.updateData {
            config
        }
    }

    suspend fun storeBfgProgress(
        underbustSize: String?,
        cupSize: String?,
        underbustFit: BraFit?,
        cupFit: BraFit?,
        category: BraCategory?
    ) {
        // Merges with the stored progress: each null argument keeps its current value, so this
        // method can set a field but never clear it. For example, passing only cupSize changes
        // just the cup size.
        dataStoreBfgHolder.updateData {
            SelectionProgress(
                underbustSize = underbustSize ?: it.underbustSize,
                cupSize = cupSize ?: it.cupSize,
                underbustFit = underbustFit ?: it.underbustFit,
                cupFit = cupFit ?: it.cupFit,
                category = category ?: it.category
            )
        }
    }
}
