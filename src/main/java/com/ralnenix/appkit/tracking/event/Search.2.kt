package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Search entry screen; its results are tracked separately under PageType.SearchResult.
 */
@Serializable
data object Search : View.Screen(PageType.Search, null)
