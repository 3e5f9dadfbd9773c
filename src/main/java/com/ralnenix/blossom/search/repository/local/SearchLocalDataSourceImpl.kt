/*
 * Keeps search history in a DataStore, which it exposes as a flow and can clear. New entries go
 * first, earlier matching entries are removed, and the length is capped by the current
 * maxHistoryItems from the feature config.
 */
package com.ralnenix.blossom.search.repository.local

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.search.repository.SearchLocalDataSource
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.history.SearchHistory
import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import com.ralnenix.blossom.search.ui.SearchItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class SearchLocalDataSourceImpl constructor(
    private val dataSource: DataStore<SearchHistory>,
    private val searchFeatureConfig : StateFlow<SearchFeatureConfig>
) : SearchLocalDataSource {

    override suspend fun clearSearchHistory() {
        dataSource.updateData { SearchHistory(emptyList()) }
    }

    override suspend fun saveSearchHistoryItem(item: SearchHistoryItem) {
        dataSource.updateData { searchHistory ->
            // drop earlier entries matching the new item, then put it first
            searchHistory.items.filter {
                // An old entry survives if it differs from the new one in item class or in title
                // ignoring case, or, only when the new item is a category, in parent.
                it.item::class.java != item.item::class.java
                        || !it.title.equals(item.title, ignoreCase = true)
                        ||
                        if (item.item is SearchItem.Category) {
                            (it.item as? SearchItem.Category)?.parent != item.item.parent
                        } else false
            }.take(searchFeatureConfig.value.maxHistoryItems - 1).toMutableList().apply { add(0, item) }.let {
                SearchHistory(it)
            }
        }
    }

    override fun searchHistory(): Flow<SearchHistory> {
        return dataSource.data
    }

}
