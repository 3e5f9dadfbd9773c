/*
 * Fetches the store list through the session's API, reading the endpoint from the current feature
 * configuration on each call. Any throwable in the try block becomes an Either.Error.
 */
package com.ralnenix.blossom.storefinder.data

import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.network.SessionRepository
import kotlinx.coroutines.flow.StateFlow

class StoreFinderRepository(
    private val sessionRepository: SessionRepository,
    private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>,
) {
    suspend fun getStoreList(): Either<List<StoresModel.Entry>> {
        return try {
            val api = sessionRepository.getApi(StoreFinderApi::class.java)
            val stores = api.getStores(storeFinderConfig.value.storesEndpoint)
            // A response without shopDetails still succeeds with an empty list, so callers cannot
            // tell it apart from an empty list.
            Either.Success(stores.shopDetails ?: emptyList())
        } catch (e: Throwable) {
            Either.Error(e.toOGKitError())
        }
    }
}
