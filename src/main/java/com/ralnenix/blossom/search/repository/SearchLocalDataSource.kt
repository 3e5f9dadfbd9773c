/*
 * Contract for locally stored search history: an observable history stream, plus suspending calls
 * to add one item or clear everything.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.history.SearchHistory
import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import kotlinx.coroutines.flow.Flow

interface SearchLocalDataSource {
    fun searchHistory(): Flow<SearchHistory>
    suspend fun saveSearchHistoryItem(searchHistoryItem: SearchHistoryItem)
    suspend fun clearSearchHistory()
}
