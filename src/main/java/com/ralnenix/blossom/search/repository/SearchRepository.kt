package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData
import com.ralnenix.blossom.search.ui.SearchItem
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    /**
     * History and shortcuts are streams, so collectors see later saves and deletions.
     */
    val history: Flow<List<SearchItem>>
    val shortcuts: Flow<List<SearchItem>>
    suspend fun saveItemToHistory(item: SearchItem)
    suspend fun deleteHistory()
    /**
     * Cold stream of suggestions for one query, rather than a suspending call.
     */
    fun suggestionsFor(query: String): Flow<SearchSuggestionData>
}
