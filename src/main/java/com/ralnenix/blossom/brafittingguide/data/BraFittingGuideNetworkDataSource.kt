/*
 * Fetches the bra fitting guide config and bra recommendations over the network. Each call reads
 * its endpoint from the current value of the shared feature configuration flow, stops early when
 * that endpoint is empty, and otherwise calls the API obtained from the session repository.
 * Results and errors thrown by the API call come back wrapped in Either.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import com.ralnenix.blossom.brafittingguide.entities.RecommendationPayload
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.base.resilience.toOGKitError
import kotlinx.coroutines.flow.StateFlow

class BraFittingGuideNetworkDataSource(
    private val braFittingGuideConfig: StateFlow<FeatureConfiguration?>,
    private val sessionRepository: SessionRepository
) {

    suspend fun getBFGConfig(): Either<BraFittingGuideConfig> {
        // The endpoint is read from the flow's value on every call, so a changed configuration
        // applies to the next request.
        val endPoint = (braFittingGuideConfig.value as BraFittingGuideFeatureConfiguration).configEndpoint

        // An empty endpoint yields an error result without any network request.
        if (endPoint.isEmpty()) {
            return Either.Error(OGKitError.UnexpectedException(IllegalStateException("Wrong endpoint")))
        }

        return try {
            val response = sessionRepository.getApi(BraFittingGuideApi::class.java)
                .getConfig(endPoint)
            Either.Success(response)
        } catch (t: Throwable) {
            Either.Error(t.toOGKitError())
        }
    }

    suspend fun getRecommendedBras(payload: RecommendationPayload): Either<BraFittingRecommendation> {
        val endpoint =
            (braFittingGuideConfig.value as BraFittingGuideFeatureConfiguration).recommendationEndpoint

        if (endpoint.isEmpty()) {
            return Either.Error(OGKitError.UnexpectedException(IllegalStateException("Wrong endpoint")))
        }

        return try {
            // The payload's cupFit is a BraFit and is sent as its value, while underbustFit and
            // category were already converted by the caller.
            val response = sessionRepository.getApi(BraFittingGuideApi::class.java).getRecommendation(
                url = endpoint,
                underbustSize = payload.underbustSize,
                cupSize = payload.cupSize,
                cupFit = payload.cupFit.value,
                underbustFit = payload.underbustFit,
                category = payload.category
            )
            Either.Success(response)
        } catch (t: Throwable) {
            Either.Error(t.toOGKitError())
        }
    }
}
