/*
 * Drives the bra fitting guide UI from a view model's state and effect streams. Back presses, step
 * tracking and resume announcements are all turned into view model events, and a Close effect ends
 * the flow through onDismiss. The stateless Content then picks one screen per state inside a
 * scaffold. Content turns every user action on those screens into an event rather than changing
 * state itself.
 */
package com.ralnenix.blossom.brafittingguide.ui

import com.ralnenix.ogkit.ui.util.OnLifecycleEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.Lifecycle

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.brafittingguide.ui.components.BFGBottomButton
import com.ralnenix.blossom.brafittingguide.ui.components.TopBar
import com.ralnenix.blossom.brafittingguide.ui.screens.BraCategoryScreen
import com.ralnenix.blossom.brafittingguide.ui.screens.BraFitRecommendationScreen
import com.ralnenix.blossom.brafittingguide.ui.screens.FitScreen
import com.ralnenix.blossom.brafittingguide.ui.screens.SizeSelectionScreen
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.loading.LoadingScreen
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold

import org.koin.compose.viewmodel.koinViewModel

/**
 * Routes system back presses to onBack instead of the default back handling, for as long as this
 * composable stays in the composition.
 */
@Composable
fun BackNavigationHandler(onBack: () -> Unit) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Remembered so that recompositions reuse the same callback instance, which lets onDispose
    // remove exactly the object that was added.
    val backCallback = remember {
        // Passing true enables the callback from the start, so while it is registered it consumes
        // every back press.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        }
    }

    // Keyed on the dispatcher, so a different dispatcher removes the callback and adds it to the
    // new one. When no dispatcher owner is provided, the callback is never registered and
    // onDispose only removes an unattached callback.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * Entry point of the flow; the caller only learns that the guide ended, through onDismiss after
 * the view model emits Close.
 */
@Composable
fun BraFittingGuideScreen(
    onDismiss: () -> Unit,
) {
    val scope = LocalCatalogScope.current
    val viewModel = koinViewModel<BraFittingGuideViewModel>()
    val state by viewModel.state.collectAsState()

    // Back is sent to the view model as an event, so the view model decides what back means in
    // each state and when to close.
    BackNavigationHandler { viewModel.onEvent(BraFittingGuideContract.Event.Back) }

    // Icons are made dark when the colour behind them is light. Luminance runs from 0 to 1, so a
    // white bar (1.0) gets dark icons and a near-black bar (about 0.0) gets light icons.
    rememberSystemUiController().apply {
        setStatusBarColor(
            color = Color.Transparent,
            darkIcons = Theme.colors.background.bar.topAppBar.luminance() > .5f
        )

        setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = Theme.colors.background.button.primaryDefault.luminance() > .5f
        )
    }

    // Keyed on Unit, so effects are collected once for the composable's lifetime and
    // recompositions do not restart the collection. Close is the only effect handled here.
    LaunchedEffect(Unit) {
        viewModel.effect.collect {
            when (it) {
                BraFittingGuideContract.Effect.Close -> onDismiss()
            }
        }
    }

    (state as? BraFittingGuideContract.State.Step)?.also { s ->
        TrackEvent(View.Screen.BraFittingGuideStep(s.number))

        // The step is announced again on every resume, for example after returning from an
        // article, but only while a step is shown.
        OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
            viewModel.onEvent(BraFittingGuideContract.Event.AnnounceStepForA11y(s))
        }
    }

    // Content is an extension on CatalogScope, so it is called on the scope taken from
    // LocalCatalogScope.
    scope.Content(
        state = state,
        onEvent = viewModel::onEvent
    )
}

/**
 * Stateless renderer. It takes the state plus one event sink, so all decisions stay in the view
 * model.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CatalogScope.Content(
    state: BraFittingGuideContract.State,
    onEvent: (BraFittingGuideContract.Event) -> Unit
) {
    // The back icon is hidden only for SizeSelection and Loading, while close is shown in every
    // state. The underbust value is converted with toInt before it is sent. Retry asks for delayed
    // loading. Both fit steps share FitScreen but send different change events.
    OGKitScaffold(
        // Exposes test tags as resource ids for UI tests
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            TopBar(
                showBackIcon = state !is BraFittingGuideContract.State.Step.SizeSelection &&
                        state !is BraFittingGuideContract.State.Loading,
                onBack = { onEvent(BraFittingGuideContract.Event.Back) },
                onClose = { onEvent(BraFittingGuideContract.Event.Close) },
            )
        },
        bottomBar = {
            BFGBottomButton(state, onEvent)
        }
    ) { paddingValues ->
        when (state) {
            is BraFittingGuideContract.State.Step.SizeSelection -> SizeSelectionScreen(
                state = state,
                onUnderbustChange = { onEvent(BraFittingGuideContract.Event.UnderBustSizeChange(it.toInt())) },
                onCupChange = { onEvent(BraFittingGuideContract.Event.CupSizeChange(it)) },
                onMeasureButtonClick = { onEvent(BraFittingGuideContract.Event.MeasureButtonClick) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Step.UnderBustFit -> FitScreen(
                state = state,
                onFitSelection = { onEvent(BraFittingGuideContract.Event.UnderBustFitChange(it)) },
                onInfoClick = { onEvent(BraFittingGuideContract.Event.InfoClick) },
                announceForA11y = { onEvent(BraFittingGuideContract.Event.AnnounceTitleForA11y(it)) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Step.CupFit -> FitScreen(
                state = state,
                onFitSelection = { onEvent(BraFittingGuideContract.Event.CupFitChange(it)) },
                onInfoClick = { onEvent(BraFittingGuideContract.Event.InfoClick) },
                announceForA11y = { onEvent(BraFittingGuideContract.Event.AnnounceTitleForA11y(it)) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Step.Category -> BraCategoryScreen(
                state = state,
                onCategorySelection = { onEvent(BraFittingGuideContract.Event.CategoryChange(it)) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Step.Recommendation -> BraFitRecommendationScreen(
                state = state,
                onInfoClick = { onEvent(BraFittingGuideContract.Event.InfoClick) },
                announceForA11y = { onEvent(BraFittingGuideContract.Event.AnnounceTitleForA11y(it)) },
                modifier = Modifier.padding(paddingValues)
            )

            is BraFittingGuideContract.State.Error -> ErrorScreen(
                errorType = state.type,
                onRetryClick = { onEvent(BraFittingGuideContract.Event.Retry(shouldDelayLoading = true)) },
                modifier = Modifier.padding(paddingValues),
                showCloseButton = true,
                onCloseClicked = { onEvent(BraFittingGuideContract.Event.Close) },
            )

            is BraFittingGuideContract.State.Loading -> LoadingScreen()
        }
    }
}
