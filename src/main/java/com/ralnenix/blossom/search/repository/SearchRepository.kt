/*
 * Contract the search feature relies on: history and shortcuts are exposed as observable flows,
 * history changes through suspending calls, and suggestions for a query arrive as a flow of Either
 * results.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.history.SearchHistory
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.search.ui.SearchSuggestion
import com.ralnenix.ogkit.base.resilience.Either
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    val history: Flow<SearchHistory>
    val shortcuts: Flow<List<Shortcut>>
    suspend fun saveItemToHistory(item: SearchItem)
    suspend fun deleteHistory()
    fun suggestionsFor(query: String): Flow<Either<SearchSuggestion>>
}
