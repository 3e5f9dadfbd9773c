package com.ralnenix.blossom.brafittingguide.data

import kotlinx.coroutines.flow.Flow

/**
 * Action for opening the store finder from bra fitting guide
 * Returns a store finder URL and visibility status for the action button
 */
interface BraFittingStoreFinderAction {
    /**
     * Getter for the store finder URL.
     *
     * @return A flow of the store finder URL.
     */
    val url: Flow<String>

    /**
     * Getter for the store finder action visibility.
     *
     * @return A flow emitting true if the store finder action should be visible, false otherwise.
     */
    val isEnabled: Flow<Boolean>
}
