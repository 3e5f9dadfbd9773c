package com.ralnenix.blossom.storefinder.ui.detail

import com.ralnenix.blossom.storefinder.data.StoresModel

/**
 * Contract type-safe contract (passing UI data models) between view and ViewModel of store detail screen.
 */
interface StoreDetailContract {

    /**
     * Only Loading or Success exist; no error state is modelled.
     */
    sealed interface State {
        data object Loading : State
        data class Success(val store: StoresModel.Entry) : State
    }

    sealed interface Event {
        data object ShowNavigationDirections : Event

        data object CallStore : Event

        /**
         * Holds the text for an accessibility announcement.
         */
        data class AnnounceForA11y(val message: String) : Event
    }
}
