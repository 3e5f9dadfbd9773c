/*
 * Fetches search suggestions for a term through the session's suggestions API and returns the
 * outcome as an Either instead of throwing. The request URL is rebuilt from the config's current
 * value on every call.
 */
package com.ralnenix.blossom.search.repository.remote

import com.ralnenix.blossom.search.repository.SearchRemoteDataSource
import com.ralnenix.blossom.search.repository.SearchSuggestionsApi
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.network.SessionRepository

import kotlinx.coroutines.flow.StateFlow
import java.net.URLEncoder

class SearchRemoteDataSourceImpl(
    private val sessionRepository: SessionRepository,
    private val searchConfig: StateFlow<*>,
) : SearchRemoteDataSource {
    override suspend fun suggestionsFor(searchTerm: String): Either<SearchSuggestionData> {
        // Failures from getting the API, casting the config or making the call are all caught here
        // and become Either.Error through toOGKitError.
        return runCatching {
            val api = sessionRepository.getApi(SearchSuggestionsApi::class.java)
            // The percent-encoded search term is appended directly after the configured suggestions
            // URL, with nothing inserted between them.
            val url = "${(searchConfig.value as SearchFeatureConfig).suggestionsApiUrl}${URLEncoder.encode(searchTerm, "UTF-8")}"
            // URLEncoder uses form encoding, so "red shoes" is sent as "red+shoes" rather than
            // with %20.
            api.suggestions(url)
        }.fold(
            onSuccess = { Either.Success(it) },
            onFailure = { Either.Error(it.toOGKitError()) },
        )
    }
}
