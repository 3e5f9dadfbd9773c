/*
 * Shows the search screen within a catalog scope by wrapping the given state and event callback in
 * a SearchScreenSpec and passing it to retrieve.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.SearchEntrance(state: SearchContract.State, onEvent: (SearchContract.Event) -> Unit) {
    retrieve(SearchScreenSpec(state = state, onEvent = onEvent))
}
