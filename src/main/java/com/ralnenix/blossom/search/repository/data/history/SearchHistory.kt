/*
 * Wraps the search history items in one serializable object, so the whole list encodes as a single
 * value.
 */
package com.ralnenix.blossom.search.repository.data.history

import kotlinx.serialization.Serializable

@Serializable
data class SearchHistory(val items: List<SearchHistoryItem>)
