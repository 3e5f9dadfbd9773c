/*
 * Pairs a display title with the recorded search item; serializing it requires SearchItem to be
 * serializable too.
 */
package com.ralnenix.blossom.search.repository.data.history

import com.ralnenix.blossom.search.ui.SearchItem
import kotlinx.serialization.Serializable

@Serializable
data class SearchHistoryItem(
    val title: String,
    val item: SearchItem
)
