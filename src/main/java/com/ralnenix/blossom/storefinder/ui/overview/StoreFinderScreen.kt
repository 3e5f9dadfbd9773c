/*
 * Shows nearby stores either as a list or on a map, driven by a view model obtained through Koin.
 * StoreFinderScreen collects the view model's state and stored camera position, asks for fine
 * location once, keeps the map camera in step, and listens for one-off navigate-back effects
 * before handing everything to Overview. Overview keeps the search bar text, focus and suggestion
 * list in local Compose state and chooses the top bar, locator button and body for each state
 * variant. Every user action goes back as an event through the single onEvent callback, and the
 * content layers the suggestion list over the list or map pager.
 */
@file:OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)

package com.ralnenix.blossom.storefinder.ui.overview

import android.Manifest
import android.location.Address
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.overview.components.Map
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreEntry
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreFinderFab
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreFinderSearchSuggestions
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreFinderTopAppBar
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.loading.LoadingScreen
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.scaffold.OGKitScaffoldWithPaddings
import com.ralnenix.ogkit.ui.util.OnLifecycleEvent
import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import org.koin.androidx.compose.koinViewModel

/**
 * Fine location is both requested on entry and checked before the locator button is shown, so both
 * uses read this one constant.
 */
private const val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

@Composable
fun StoreFinderScreen() {
    val catalogScope = LocalCatalogScope.current
    val viewModel: StoreFinderViewModel = koinViewModel()
    // Reading .value here makes the screen recompose on every new state emitted by the view model.
    val uiState = viewModel.state.collectAsState().value
    // May be null when no camera position is stored; CameraState then falls back to the store
    // bounds.
    val cameraPosition = viewModel.currentCameraPosition.collectAsState().value

    val permissionState = rememberPermissionState(permission = PERMISSION)
    // Runs the permission request as a side effect of first composition rather than in response to
    // a tap.
    Permission(permissionState)

    // Remembered so the map keeps its camera across recompositions; CameraState overwrites its
    // position from the view model data.
    val cameraPositionState = rememberCameraPositionState()
    CameraState(uiState, cameraPositionState, cameraPosition)

    // Null when no back-press owner is provided, in which case a NavigateBack effect does nothing.
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on Unit, so the effect collector starts once and is not restarted by recomposition; it
    // uses the dispatcher captured when it was launched.
    LaunchedEffect(Unit) {
        viewModel.effect.collect {
            when (it) {
                StoreFinderContract.Effect.NavigateBack -> {
                    onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    // viewModel::onEvent is the only path back to the view model for all clicks, queries and
    // camera changes below.
    Overview(catalogScope, uiState, permissionState, cameraPositionState, viewModel::onEvent)
}

@Composable
fun CameraState(
    state: StoreFinderContract.State,
    cameraPositionState: CameraPositionState,
    position: CameraPosition?,
) {
    // Only Success carries map bounds; in Loading and Error the camera is left untouched. This is
    // not inside an effect, so the assignment repeats on each recomposition of the caller.
    if (state !is StoreFinderContract.State.Success) return
    // Without a stored position, center on the store bounds and zoom closer after a search
    position?.let { cameraPositionState.position = it }
        ?: run {
            // For example, bounds centred at the store cluster with no searched location give zoom
            // 5 (a wide view), while a searched location gives zoom 14; tilt and bearing stay 0.
            val newPosition = CameraPosition(
                state.mapCameraBounds.center,
                if (state.searchedLocation == null) 5f else 14f,
                0f,
                0f,
            )
            cameraPositionState.position = newPosition
        }
}

@Composable
fun Permission(
    state: PermissionState,
) {
    // Keyed on the permission state object, so the check runs once per remembered state; when a
    // rationale should be shown, no request is made here and the locator button stays hidden until
    // access is granted.
    LaunchedEffect(key1 = state) {
        // Ask directly only while no rationale has to be shown first
        if (!state.status.isGranted &&
            !state.status.shouldShowRationale
        ) {
            state.launchPermissionRequest()
        }
    }
}

@Composable
fun Overview(
    scope: CatalogScope,
    uiState: StoreFinderContract.State,
    permissionState: PermissionState,
    cameraPositionState: CameraPositionState,
    onEvent: (StoreFinderContract.Event) -> Unit,
) {
    // Mirror of uiState.suggestions, refreshed each time the Success body composes, so the top bar
    // composed before the body can read it.
    val suggestions = remember { mutableStateOf(emptyList<Address>()) }
    // Search text and focus live only in this composable, not in the view model, and are rebuilt
    // through copy on each change.
    val searchBarState = remember { mutableStateOf(SearchBarState(isFocused = false)) }
    val focusManager = LocalFocusManager.current
    // Picking a suggestion fills the query with its first address line (or an empty string when
    // that is null), clears the list and the focus, and only then tells the view model which
    // Address was chosen.
    val onSuggestionClicked = { suggestion: Address ->
        searchBarState.value = SearchBarState(
            isFocused = false,
            query = suggestion.getAddressLine(0) ?: "",
        )
        suggestions.value = emptyList()
        focusManager.clearFocus()
        onEvent(StoreFinderContract.Event.SuggestionClick(suggestion))
    }
    // These three requesters link keyboard focus between the search bar, the suggestion list and
    // the map's zoom-in button.
    val searchBarFocusRequester = remember { FocusRequester() }
    val searchSuggestionsFocusRequester = remember { FocusRequester() }
    val zoomInButtonFocusRequester = remember { FocusRequester() }
    scope.OGKitScaffoldWithPaddings(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
            },
        topBar = {
            when (uiState) {
                is StoreFinderContract.State.Success -> {
                    // The search bar exists only in Success. Moving focus down goes to the
                    // suggestions when any exist, otherwise to the zoom-in button on the map view,
                    // and to nothing on the list view.
                    scope.StoreFinderTopAppBar(
                        suggestions = suggestions.value,
                        onSuggestionClicked = onSuggestionClicked,
                        searchBarState = searchBarState.value,
                        onSearchQueryChange = {
                            searchBarState.value = searchBarState.value.copy(query = it)
                            onEvent(StoreFinderContract.Event.Query(it))
                        },
                        onSearchClick = {
                            searchBarState.value = searchBarState.value.copy(isFocused = true)
                        },
                        activeView = uiState.activeView,
                        onEntryClick = {
                            onEvent(StoreFinderContract.Event.ChangeView(it))
                        },
                        searchBarFocusRequester = searchBarFocusRequester,
                        nextFocusDown =
                        if (uiState.suggestions.isNotEmpty()) {
                            searchSuggestionsFocusRequester
                        } else if (uiState.activeView == StoreFinderPages.MAP) {
                            zoomInButtonFocusRequester
                        } else {
                            null
                        },
                        onFocusChanged = {
                            searchBarState.value = searchBarState.value.copy(isFocused = it)
                        },
                    )
                }

                is StoreFinderContract.State.Loading -> {
                    // While loading, the bar has an empty title and no navigation icon.
                    scope.OGKitTopAppBar(
                        title = TopAppBarTitle.Text(""),
                        titleArrangement = Arrangement.Center,
                        navigationIcon = null,
                    )
                }

                is StoreFinderContract.State.Error -> {
                    // On error, the bar shows the localized store finder title, with the close
                    // action handled by the error screen instead of a navigation icon.
                    scope.OGKitTopAppBar(
                        title = TopAppBarTitle.Text(getString("shopFinder.title")),
                        titleArrangement = Arrangement.Center,
                        navigationIcon = null,
                    )
                }
            }
        },
        floatingActionButton = {
            if (permissionState.status.isGranted && uiState is StoreFinderContract.State.Success) {
                // Read during composition and captured by onClick, so a tap sends the event
                // matching the view that was on screen when the button was last composed.
                val isMapVisible = uiState.activeView == StoreFinderPages.MAP
                // The locator button centers the map on the user, or sorts the list by the user's
                // location.
                StoreFinderFab(
                    onClick = {
                        onEvent(
                            if (isMapVisible) StoreFinderContract.Event.FocusUserOnMap
                            else StoreFinderContract.Event.SortShopsByUserLocation,
                        )
                    },
                    isMapScreen = isMapVisible,
                )
            }
        },
    ) {
        when (uiState) {
            is StoreFinderContract.State.Success -> {
                // The title and the active view's description are joined with a newline, for
                // example "title \nmap description", and sent to be announced.
                val title = getString("shopFinder.title")
                val activeViewDescription = if (uiState.activeView == StoreFinderPages.LIST) {
                    getString("shopFinder.listView.accessibility")
                } else {
                    getString("shopFinder.mapView.accessibility")
                }
                val screenDescription = "$title \n$activeViewDescription"
                // The announcement is sent again on each resume, so returning to the screen
                // repeats the title and current view.
                OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
                    onEvent(StoreFinderContract.Event.AnnounceForA11y(screenDescription))
                }
                // Copies the latest suggestions into local state for the top bar on every Success
                // composition.
                suggestions.value = uiState.suggestions
                StoreFinderContent(
                    success = uiState,
                    searchBarState = searchBarState.value,
                    cameraPositionState = cameraPositionState,
                    onSuggestionClicked = onSuggestionClicked,
                    onEvent = onEvent,
                    zoomInButtonFocusRequester = zoomInButtonFocusRequester,
                    searchSuggestionsFocusRequester = searchSuggestionsFocusRequester,
                )
            }

            // Retry asks for a delayed reload, and close goes through the view model as an event
            // rather than calling the back dispatcher directly.
            StoreFinderContract.State.Loading -> LoadingScreen()
            is StoreFinderContract.State.Error -> ErrorScreen(
                errorType = uiState.type,
                onRetryClick = { onEvent(StoreFinderContract.Event.Retry(shouldDelayLoading = true)) },
                showCloseButton = true,
                onCloseClicked = { onEvent(StoreFinderContract.Event.NavigateBack) },
            )
        }
    }
}

@Composable
fun StoreFinderContent(
    success: StoreFinderContract.State.Success,
    searchBarState: SearchBarState,
    cameraPositionState: CameraPositionState,
    onSuggestionClicked: (Address) -> Unit,
    onEvent: (StoreFinderContract.Event) -> Unit,
    zoomInButtonFocusRequester: FocusRequester,
    searchSuggestionsFocusRequester: FocusRequester,
) {
    // Entries keep the order and indices of success.suggestions, so a tapped index maps back to
    // the same Address; with three suggestions, tapping index 1 sends success.suggestions[1]. Null
    // lines become empty strings before display.
    val suggestions = success.suggestions.map { it.getAddressLine(0) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn before the suggestions so that, inside the top-start Box, the suggestion list sits
        // on top of the list or map.
        StoreFinderPager(success, cameraPositionState, onEvent, zoomInButtonFocusRequester)
        if (suggestions.isNotEmpty()) {
            StoreFinderSearchSuggestions(
                ArrayList(suggestions.map { it.orEmpty() }),
                searchBarState,
                { index -> onSuggestionClicked(success.suggestions[index]) },
                searchSuggestionsFocusRequester,
            )
        }
    }
}

@Composable
fun StoreFinderPager(
    success: StoreFinderContract.State.Success,
    cameraPositionState: CameraPositionState,
    onEvent: (StoreFinderContract.Event) -> Unit,
    zoomInButtonFocusRequester: FocusRequester,
) {
    // Each branch reports its own screen view, so switching between list and map tracks a separate
    // view for each.
    when (success.activeView) {
        StoreFinderPages.LIST -> {
            TrackEvent(View.Screen.StorefinderStoreOverviewList)
            StoreFinderListUi(success.stores) {
                onEvent(
                    StoreFinderContract.Event.EntryClick(
                        it,
                    ),
                )
            }
        }

        StoreFinderPages.MAP -> {
            TrackEvent(View.Screen.StorefinderStoreOverviewMap)
            // Marker taps are turned into the same EntryClick event as list taps by passing the
            // marker's storesModel, and camera moves and zoom changes are reported back as events.
            Map(
                stores = success.stores,
                userLocation = success.searchedLocation,
                onStoreMarkerClick = {
                    onEvent(
                        StoreFinderContract.Event.EntryClick(
                            it.storesModel,
                        ),
                    )
                },
                cameraPositionState = cameraPositionState,
                onCameraPosition = { onEvent(StoreFinderContract.Event.CurrentCameraPosition(it)) },
                onZoomLevelChange = {
                    onEvent(StoreFinderContract.Event.ZoomLevelChange(it))
                },
                zoomInButtonFocusRequester = zoomInButtonFocusRequester,
            )
        }
    }
}

@Composable
fun StoreFinderListUi(list: List<StoresModel.Entry>, onEntryClick: (StoresModel.Entry) -> Unit) {
    val accessibilityDescription =
        getString("shopFinder.overview.storesList.accessibility")
    // Semantics describe a single-column collection with one row per store, and each item below
    // gets its index as rowIndex, so screen readers can announce positions such as row 2 of 10; an
    // empty list gives a row count of 0.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                contentDescription = accessibilityDescription
                collectionInfo = CollectionInfo(rowCount = list.size, columnCount = 1)
            },
    ) {
        itemsIndexed(list) { index, entry ->
            StoreEntry(
                entry,
                modifier = Modifier
                    .keyboardFocusBorderInner()
                    .semantics {
                        collectionItemInfo = CollectionItemInfo(
                            rowIndex = index,
                            rowSpan = 1,
                            columnIndex = 0,
                            columnSpan = 1,
                        )
                    },
                onClick = { onEntryClick(entry) },
            )
        }
    }
}
