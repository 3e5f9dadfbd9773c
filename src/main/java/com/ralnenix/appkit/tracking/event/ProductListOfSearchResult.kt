package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Search results list uses PageType.SearchResult, not ProductListing, though it is also a product
 * list.
 */
@Serializable
data object ProductListOfSearchResult : View.Screen(PageType.SearchResult, null)
