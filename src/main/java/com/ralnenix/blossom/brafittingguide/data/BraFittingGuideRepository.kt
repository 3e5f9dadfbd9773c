/*
 * Combines a locally cached guide config and the user's selection progress with network requests.
 * getConfig returns the cache unless a refresh is asked for or nothing is cached. Otherwise it
 * fetches and stores the config, and seeds progress from it while progress is still uninitialized.
 * requestRecommendedBras builds its request from the latest stored progress, so it reflects
 * whatever updateBfgProgress last wrote.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import com.ralnenix.blossom.brafittingguide.entities.RecommendationPayload
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.ogkit.base.resilience.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class BraFittingGuideRepository(
    private val networkDataSource: BraFittingGuideNetworkDataSource,
    private val localDataSource: BfgHolderLocalDataSource,
) {
    suspend fun getConfig(isRefresh: Boolean): Either<BraFittingGuideConfig> {
        // first() takes the flow's current value, so this reads the cache once rather than
        // observing it.
        val currentConfig = localDataSource.bfgConfig.first()

        // A cached config with no refresh request returns at once, skipping the network.
        if (currentConfig != null && !isRefresh) {
            return Either.Success(currentConfig)
        }

        return when (val config = networkDataSource.getBFGConfig()) {
            is Either.Success -> {
                localDataSource.storeBfgConfig(config.value)

                // Seeding only from the uninitialized state means a refresh keeps the choices the
                // user has already made.
                if (localDataSource.bfgProgress
                    .first() == SelectionProgress.uninitialized
                ) {
                    // Default selections are the first underbust size (as a string), first cup
                    // size and first category, with both fits OK. first() requires each of these
                    // lists to be non-empty.
                    val progress = SelectionProgress(
                        underbustSize = config.value.underbustSizes.first().toString(),
                        cupSize = config.value.cupSizes.first(),
                        underbustFit = BraFit.OK,
                        cupFit = BraFit.OK,
                        category = config.value.categories.first()
                    )
                    localDataSource.initializeBfgProgress(progress)
                }

                Either.Success(config.value)
            }

            is Either.Error -> {
                // On failure nothing is written locally, and any previously cached config stays in
                // place.
                Either.Error(config.error)
            }
        }
    }

    fun getBfgSelectionProgress(): Flow<SelectionProgress> {
        return localDataSource.bfgProgress
    }

    suspend fun updateBfgProgress(
        underbustSize: String? = null,
        cupSize: String? = null,
        underbustFit: BraFit? = null,
        cupFit: BraFit? = null,
        category: BraCategory? = null
    ) {
        localDataSource.storeBfgProgress(underbustSize, cupSize, underbustFit, cupFit, category)
    }

    suspend fun requestRecommendedBras(): Either<BraFittingRecommendation> {
        val currentProgress = localDataSource.bfgProgress.first()
        // underbustFit is converted to its value and category to its id here, while cupFit stays a
        // BraFit until the network source converts it.
        val payload = RecommendationPayload(
            underbustSize = currentProgress.underbustSize,
            cupSize = currentProgress.cupSize,
            underbustFit = currentProgress.underbustFit.value,
            cupFit = currentProgress.cupFit,
            category = currentProgress.category.id
        )

        return networkDataSource.getRecommendedBras(payload)
    }
}
