package com.ralnenix.blossom.search.ui.components

import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Catalog spec of the search screen, written from its callers (SearchEntrance hands it to the
 * catalog, SearchEntranceContent renders it): the current state and the event sink.
 */
data class SearchScreenSpec(
    val state: SearchContract.State,
    val onEvent: (SearchContract.Event) -> Unit,
) : ComposableSpec
