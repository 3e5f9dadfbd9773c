/*
 * Drives a store finder screen: it fetches the store list once into a cache, sorts it by distance
 * from the user's last location or a picked address, and frames the map around that origin and the
 * first listed store. Screen events enter through onEvent, which updates the state flow or the
 * camera position flow, triggers effects, makes accessibility announcements, tracks interactions
 * or navigates. Search text goes through a debounced pipeline set up in init that fetches address
 * suggestions and merges them into a Success state. Loads run under loadMutex, so the one fetch
 * that fills the cache happens before any later load sees it filled.
 */
package com.ralnenix.blossom.storefinder.ui.overview

import android.content.res.Resources
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.base.util.toBlossomErrorType
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.data.AddressRepository
import com.ralnenix.blossom.storefinder.data.LocationRepository
import com.ralnenix.blossom.storefinder.data.StoreFinderBounds
import com.ralnenix.blossom.storefinder.data.StoreFinderRepository
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.navigation.StoreDetailRoute
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Starts in Loading; loads and the suggestion pipeline run on the injected coroutineScope, while
 * only Retry uses viewModelScope.
 */
class StoreFinderViewModel(
    private val storeFinderRepository: StoreFinderRepository,
    private val coroutineScope: CoroutineScope,
    private val addressRepository: AddressRepository,
    val locationRepository: LocationRepository,
    private val resources: Resources,
    private val navigation: Navigator,
    private val storeFinderBounds: StoreFinderBounds,
    private val ogTracking: OGTracking,
    val accessibilityAnnouncer: AccessibilityAnnouncer,
    val l10n: OGL10n,
) : BaseViewModel<StoreFinderContract.State, StoreFinderContract.Effect>(
    StoreFinderContract.State.Loading
) {
    /**
     * Latest search text; onEvent writes it and the pipeline in init reads it.
     */
    private val query = MutableStateFlow("")
    /**
     * Holds the stores from the first successful load; the shown code never clears it, so after
     * one success loadStores returns early and every later sort works on this same list.
     */
    val cache = mutableListOf<StoresModel.Entry>()
    /**
     * Serializes loadStores: if init and a Retry or sort event load at once, the second waits,
     * then sees the filled cache and returns instead of adding the stores a second time.
     */
    private val loadMutex = Mutex()
    /**
     * Null until a CurrentCameraPosition, FocusUserOnMap or SuggestionClick event sets it.
     */
    private val _currentCameraPosition = MutableStateFlow<CameraPosition?>(null)
    val currentCameraPosition: StateFlow<CameraPosition?> = _currentCameraPosition

    /**
     * Every state it builds has an empty suggestion list, so sorting or picking a suggestion also
     * clears the shown suggestions.
     */
    private fun createSuccessState(
        list: List<StoresModel.Entry>,
        origin: Location?,
        boundsOrigin: Location? = origin,
        pages: StoreFinderPages = StoreFinderPages.LIST
    ): StoreFinderContract.State.Success {
        // Frame the origin together with the first store, otherwise use the configured bounds
        val bounds = if (boundsOrigin != null && list.isNotEmpty()) {
            // Example: origin (52.0, 13.0) and first store (52.5, 13.4) give southwest (52.0,
            // 13.0) and northeast (52.5, 13.4); the first store is the nearest only when the list
            // was sorted by distance.
            val latBounds = LatLngBounds.Builder().apply {
                include(LatLng(boundsOrigin.latitude, boundsOrigin.longitude))
                list.first().let { entry ->
                    include(LatLng(entry.locationLat, entry.locationLon))
                }
            }.build()
            latBounds
        } else {
            storeFinderBounds.configBounds()
        }

        return StoreFinderContract.State.Success(
            list,
            emptyList(),
            origin,
            bounds,
            pages
        )
    }

    /**
     * onEach writes each entry's distance in place, so the cached entries keep the distance to the
     * latest origin; sortedBy returns a new list and leaves the cache order unchanged.
     */
    private fun sortByDistance(list: List<StoresModel.Entry>, origin: Location) = list.onEach { entry ->
        entry.setDistance(origin)
    }.sortedBy { entry ->
        entry.distance()
    }

    /**
     * With a non-empty cache no request is made and the state is left as it is, so the cached list
     * is never refreshed here. A loaded list is sorted by the user's last known location, if any.
     */
    fun loadStores(fromError: Boolean) {
        coroutineScope.launch { loadMutex.withLock {
            // return@launch leaves both the lock block and the coroutine; withLock still releases
            // the mutex.
            if (cache.isNotEmpty()) {
                return@launch
            }
            val either = storeFinderRepository.getStoreList()
            // Read after the request; with no known location the list stays in repository order.
            val userLocation = locationRepository.getLastLocation()
            updateState {
                when (either) {
                    is Either.Success -> {
                        cache.addAll(either.value)
                        // The unsorted path copies the cache so the state does not share the
                        // mutable list; the page shown is kept only when the previous state was
                        // Success, otherwise it falls back to LIST.
                        createSuccessState(
                            userLocation?.let { sortByDistance(cache, it) } ?: cache.toList(),
                            userLocation,
                            pages = (this as? StoreFinderContract.State.Success)?.activeView ?: StoreFinderPages.LIST
                        )
                    }
                    is Either.Error -> StoreFinderContract.State.Error(either.error.toBlossomErrorType())
                }
            }
        } }
    }

    /**
     * Runs on construction, so the first load starts before any event arrives.
     */
    init {
        loadStores(false)
        // debounce waits for a pause of search_reload_time milliseconds, filter drops text shorter
        // than search_trigger_threshold characters, and mapLatest cancels a running address lookup
        // when newer text arrives. Suggestions are kept only in a Success state, but the
        // announcement is made in any state.
        query
            .debounce(resources.getInteger(R.integer.search_reload_time).toLong())
            .filter { it.count() >= resources.getInteger(R.integer.search_trigger_threshold) }
            .mapLatest { addressRepository.getAddress(it) }
            .onEach { list ->
                _state.update { state ->
                    if (state is StoreFinderContract.State.Success) state.copy(suggestions = list) else state
                }
                // Example: three suggestions replace %{value} with "3".
                if (list.isNotEmpty()) {
                    accessibilityAnnouncer.announceForAccessibility(
                        getString(
                            "search.suggestions.results.accessibility",
                            "%{value}" to list.size.toString()
                        )
                    )
                } else {
                    accessibilityAnnouncer.announceForAccessibility(
                        getString(
                            "search.suggestions.noResults.accessibility"
                        )
                    )
                }
            }
            .launchIn(coroutineScope)
    }

    fun onEvent(event: StoreFinderContract.Event) {
        when (event) {
            // Does nothing when no last location is known; the bounds of a single point have that
            // point as centre, and the current zoom is kept, or 5 is used when no camera position
            // exists yet.
            StoreFinderContract.Event.FocusUserOnMap -> locationRepository.getLastLocation()?.let {
                _currentCameraPosition.value = LatLngBounds.Builder().apply {
                    include(LatLng(it.latitude, it.longitude))
                }.build().center.let { pos ->
                    CameraPosition(
                        pos,
                        _currentCameraPosition.value?.zoom ?: 5.0f,
                        0F,
                        0F,
                    )
                }
            }

            // Leaving the screen is left to the effect's collector.
            StoreFinderContract.Event.NavigateBack -> triggerEffect(StoreFinderContract.Effect.NavigateBack)

            is StoreFinderContract.Event.ZoomLevelChange -> accessibilityAnnouncer.announceForAccessibility(
                getString(
                    "shopFinder.map.zoomLevel.accessibility",
                    "%{amount}" to event.zoomLevel.toString()
                )
            )

            is StoreFinderContract.Event.ChangeView -> _state.update {
                // Ignored unless the state is Success.
                if (it is StoreFinderContract.State.Success) it.copy(activeView = event.activeView) else it
            }

            // With a filled cache and a known location the cached list is sorted again; otherwise the list is loaded.
            StoreFinderContract.Event.SortShopsByUserLocation -> {
                val userLocation = locationRepository.getLastLocation()
                // With a filled cache but no location, loadStores returns at once, so the state is
                // left unchanged.
                if (cache.isEmpty() || userLocation == null) loadStores(false) else updateState {
                    createSuccessState(
                        sortByDistance(cache, userLocation),
                        userLocation,
                        pages = (this as? StoreFinderContract.State.Success)?.activeView ?: StoreFinderPages.LIST
                    )
                }
            }
            is StoreFinderContract.Event.CurrentCameraPosition -> _currentCameraPosition.value = event.cameraPosition
            is StoreFinderContract.Event.Query -> {
                // Empty text clears suggestions here directly instead of waiting for the debounced
                // pipeline.
                query.value = event.query
                if (query.value == "") {
                    _state.update {
                        if (it is StoreFinderContract.State.Success) it.copy(suggestions = emptyList()) else it
                    }
                }
            }

            is StoreFinderContract.Event.SuggestionClick -> updateState {
                // The picked address becomes the origin, so the list is sorted by distance from it
                // and the map frames it with its nearest store.
                val current = this
                val originLocation = Location("static").apply {
                    latitude = event.address.latitude
                    longitude = event.address.longitude
                }
                // The camera is moved to the address at zoom 14 from inside the state update.
                _currentCameraPosition.value = CameraPosition(
                    LatLng(originLocation.latitude, originLocation.longitude),
                    14F,
                    0F,
                    0F,
                )
                // The address serves as both the shown origin and the bounds origin.
                createSuccessState(
                    sortByDistance(
                        cache,
                        originLocation
                    ),
                    originLocation,
                    originLocation,
                    (current as StoreFinderContract.State.Success).activeView
                )
            }

            is StoreFinderContract.Event.Retry -> {
                // This runs in viewModelScope, not the injected scope, so the wait is cancelled
                // when the ViewModel is cleared. The reset shows the loading screen before the
                // optional 1000 ms wait.
                viewModelScope.launch {
                    updateState { StoreFinderContract.State.Loading }
                    if (event.shouldDelayLoading) delay(1000)
                    // loadStores launches on the injected scope, so the fetch itself is not
                    // cancelled with viewModelScope.
                    loadStores(true)
                }
            }

            is StoreFinderContract.Event.AnnounceForA11y -> accessibilityAnnouncer.announceForAccessibility(
                event.message
            )

            is StoreFinderContract.Event.EntryClick -> {
                // The selection is tracked before navigating to the detail route that carries the
                // clicked entry.
                ogTracking.track(Interaction.StoreLocatorSelectStore)
                navigation.navigate(
                    Navigation.JetpackNavigation(
                        url = "shopfinder://show/",
                        route = StoreDetailRoute(
                            event.entry
                        )
                    )
                )
            }
        }
    }
}
