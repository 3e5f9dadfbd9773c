/*
 * Retrofit interface that sends a GET to a full URL from the caller and parses the response as
 * suggestion data.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData
import retrofit2.http.GET
import retrofit2.http.Url

interface SearchSuggestionsApi {
    @GET
    suspend fun suggestions(@Url url: String): SearchSuggestionData
}
