/*
 * Loads navigation entries from the remote service API and returns them as an Either, turning any
 * thrown failure into an error value instead of propagating it.
 */
package com.ralnenix.blossom.account.api

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.network.SessionRepository
import kotlinx.coroutines.flow.StateFlow
import com.ralnenix.ogkit.base.resilience.toOGKitError

internal class ServiceNavigationEntriesApiDataSource(
    private val sessionRepository: SessionRepository,
    private val config: StateFlow<AccountFeatureConfiguration>,
) {

    suspend fun getEntries(): Either<List<ApiServiceEntry>> = try {
        // The endpoint is read from config.value on each call, so it follows configuration
        // changes.
        val response = sessionRepository.getApi(ServiceNavigationEntriesApi::class.java)
            .getEntries(config.value.serviceEndpoint)

        Either.Success(response.navigationEntries)
    } catch (ex: Throwable) {
        Either.Error(ex.toOGKitError())
    }
}
