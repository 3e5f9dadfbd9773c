/*
 * Returns the configured debounceMillis for a non-blank query, otherwise zero, so blank queries
 * run at once.
 */
package com.ralnenix.blossom.search.ui

internal class SearchScreenDebounceLambda(private val model: SearchViewModel) : (String) -> Long {
    override fun invoke(query: String): Long {
        return if (query.isNotBlank()) {
            model.searchConfig.value.debounceMillis
        } else {
            0
        }
    }
}
