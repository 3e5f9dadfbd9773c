/*
 * Declares the types for the store finder overview screen: Events come in from the screen, a
 * single State value describes what to show, and Effects carry one-off signals out. Loading,
 * Success and Error are the only possible states.
 */
package com.ralnenix.blossom.storefinder.ui.overview

import android.location.Address
import android.location.Location

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.ui.components.error.ErrorType

interface StoreFinderContract {
    sealed interface State {

        data object Loading : State
        /**
         * Only mapCameraBounds has no default and must always be given. A new Success otherwise
         * starts with no suggestions, no searched location and the list page active.
         */
        data class Success(
            val stores: List<StoresModel.Entry>,
            val suggestions: List<Address> = listOf(),
            val searchedLocation: Location? = null,
            val mapCameraBounds: LatLngBounds,
            val activeView: StoreFinderPages = StoreFinderPages.LIST,
        ) : State

        data class Error(val type: ErrorType) : State
    }

    sealed interface Event {
        data class ChangeView(val activeView: StoreFinderPages) : Event
        data object NavigateBack : Event
        data class Query(val query: String) : Event
        /**
         * The flag only tells the handler whether the reload should be delayed.
         */
        data class Retry(val shouldDelayLoading: Boolean) : Event
        data class AnnounceForA11y(val message: String) : Event
        data object SortShopsByUserLocation : Event
        data class EntryClick(val entry: StoresModel.Entry) : Event
        data class SuggestionClick(val address: Address) : Event
        data object FocusUserOnMap : Event
        data class CurrentCameraPosition(val cameraPosition: CameraPosition) : Event
        data class ZoomLevelChange(val zoomLevel: Int) : Event
    }

    /**
     * NavigateBack exists both as an incoming Event and as an outgoing Effect.
     */
    sealed interface Effect {
        data object NavigateBack : Effect
    }
}
