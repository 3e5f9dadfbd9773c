/*
 * Fetches the assortment list over the network. It resolves the configured endpoint against the
 * current base URL, calls the session's API client, and returns either the entries or an error
 * value.
 */
package com.ralnenix.blossom.assortment.api

import androidx.room.Room
import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.base.util.absoluteUri
import com.ralnenix.ogkit.network.SessionRepository
import kotlinx.coroutines.flow.StateFlow

class AssortmentRemoteDataSource(
    private val sessionRepository: SessionRepository,
    private val configFlow: StateFlow<AssortmentFeatureConfiguration>,
    private val baseUrlFlow: StateFlow<BaseUrlFeatureConfiguration>
) {
    suspend fun getAssortment(): Either<List<ApiAssortmentEntry>> = try {
        // Both configurations are read once per call, so a changed value takes effect on the next
        // call.
        val baseUrlLegacy = baseUrlFlow.value.api
        val absoluteUrl = baseUrlLegacy.absoluteUri(configFlow.value.assortmentEndpoint.orEmpty())
            .toString()
        // A result equal to the base URL means the endpoint added nothing, so no request is made.
        if (absoluteUrl.isNotEmpty() && absoluteUrl != baseUrlFlow.value.api) {
            val api = sessionRepository.getApi(AssortmentApi::class.java)
            val result = api.getAssortment(absoluteUrl)
            // Both a null list and null elements are dropped, so success always carries a non-null
            // list, which may be empty.
            Either.Success(result.navigationEntries?.filterNotNull() ?: emptyList())
        } else {
            Either.Error(OGKitError.UnexpectedException(Throwable("URL is empty")))
        }
    } catch (t: Throwable) {
        Either.Error(t.toOGKitError())
    }
}
