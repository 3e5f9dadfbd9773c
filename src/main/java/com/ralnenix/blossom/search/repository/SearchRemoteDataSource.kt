/*
 * Contract for fetching search suggestions for a query text, wrapped in an Either result.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData
import com.ralnenix.ogkit.base.resilience.Either

interface SearchRemoteDataSource {
    suspend fun suggestionsFor(query: String): Either<SearchSuggestionData>
}
