package com.ralnenix.blossom.search.api

import kotlinx.coroutines.flow.Flow

/**
 * Action provider to add custom actions by app
 */
interface SearchCustomActionProvider {
    /**
     * Emits null when the app has no custom action to show.
     */
    val searchCustomActionFlow: Flow<SearchCustomActionData?>
}
