/*
 * Keeps an in-memory, most-recent-first list of viewed ids and exposes it as a read-only
 * StateFlow.
 */
package com.ralnenix.appkit.nativeui.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LocalRecentlyViewedRepository {
    private val _recentlyViewed = MutableStateFlow<List<String>>(emptyList())
    val recentlyViewed: StateFlow<List<String>> = _recentlyViewed.asStateFlow()

    fun addToRecentlyViewed(id: String) {
        // Moves the id to the front with no duplicates: with [b, a], adding a gives [a, b].
        _recentlyViewed.update { listOf(id) + it.filterNot { it == id } }
    }
}
