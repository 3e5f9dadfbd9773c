/*
 * Shows one store's detail screen. A Koin view model built from the navigation route supplies a
 * state flow. While the state is Loading the screen shows a progress bar, and on Success it passes
 * the store entry to UI. The top bar title is kept in local remembered state that the Success
 * branch writes, so it stays empty until data arrives. Button taps go back to the view model as
 * events, while UI keeps the directions dialog's visibility locally.
 */
package com.ralnenix.blossom.storefinder.ui.detail

import com.ralnenix.ogkit.ui.util.OnLifecycleEvent
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.storefinder.ui.detail.components.ShowDirectionsDialog
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.navigation.StoreDetailRoute
import com.ralnenix.blossom.storefinder.ui.detail.components.AdditionalInfo
import com.ralnenix.blossom.storefinder.ui.detail.components.Map
import com.ralnenix.blossom.storefinder.ui.detail.components.OpeningHours
import com.ralnenix.blossom.storefinder.ui.detail.components.StoreInfo
import com.ralnenix.blossom.ui.components.controls.ProgressIndicatorLinearDeterminate
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun StoreDetailScreen(route: StoreDetailRoute) {
    val ogkitScope = LocalCatalogScope.current
    // parametersOf(route) hands the route to the view model's construction, so which store is
    // loaded depends on the route.
    val viewModel = koinViewModel<StoreDetailViewModel> { parametersOf(route) }
    val state by viewModel.state.collectAsState()
    // The title is held above the scaffold so the top bar lambda that reads it recomposes when the
    // content branch writes the store name into it.
    val topbarTitle = remember { mutableStateOf("") }
    TrackEvent(View.Screen.StorefinderStoreDetail)

    val accessibilityTitle = getL10n().resolve("shopFinder.detail.title.accessibility")
    // The announcement event is sent on every ON_START, so coming back to the screen announces the
    // localized title again, not just on first display.
    OnLifecycleEvent(Lifecycle.Event.ON_START) {
        viewModel.onEvent(StoreDetailContract.Event.AnnounceForA11y(accessibilityTitle))
    }
    with(ogkitScope) {
        OGKitScaffold(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            topBar = {
                TopAppBar(
                    title = TopAppBarTitle.Text(topbarTitle.value)
                )
            }) { paddings -> Column(Modifier.padding(paddings)) {
            // The when is used as a statement, so a state other than these two branches leaves the
            // column empty.
            when (val current = state) {
                StoreDetailContract.State.Loading -> ProgressIndicatorLinearDeterminate()
                is StoreDetailContract.State.Success -> {
                    // The title is set during composition from the loaded entry, and a null name
                    // falls back to an empty title.
                    topbarTitle.value = current.store.name ?: ""
                    UI(
                        model = current.store,
                        onCallStore = { viewModel.onEvent(StoreDetailContract.Event.CallStore) },
                        onShowDirections = { viewModel.onEvent(StoreDetailContract.Event.ShowNavigationDirections) }
                    )
                }
            }
        } }
    }
}

/**
 * Lays out the loaded store as a vertically scrollable column: map, store info, a directions
 * button, an optional call button, then opening hours and description, each shown only when its
 * field is non-null.
 */
@Composable
fun CatalogScope.UI(
    model: StoresModel.Entry, onCallStore: () -> Unit, onShowDirections: () -> Unit
) {
    // The flag starts false and is remembered across recompositions, so the dialog appears only
    // after the directions button sets it.
    val showNavigationDirectionsDialog = remember { mutableStateOf(false) }
    if (showNavigationDirectionsDialog.value) {
        // The first lambda clears the flag so the dialog can close itself, and onShowDirections is
        // passed to the dialog unchanged.
        ShowDirectionsDialog(
            {
                showNavigationDirectionsDialog.value = false
            },
            onShowDirections
        )
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Map(model)
        StoreInfo(model)
        SecondaryButtonFullwidthM(
            text = getL10n().resolve("shopFinder.shopLocationOnMap"),
            onClick = { showNavigationDirectionsDialog.value = true },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .keyboardFocusBorder()
        )
        // The call button is only drawn when a phone number exists, so onCallStore cannot be
        // reached for a store without one.
        if (model.contactPhone != null) {
            SecondaryButtonFullwidthM(
                text = getL10n().resolve("shopFinder.call.shop"),
                onClick = onCallStore,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp)
                    .keyboardFocusBorder()
            )
        }
        model.openingHoursStruct?.let { OpeningHours(it) }
        model.description?.let { AdditionalInfo(it) }
    }
}
