package com.ralnenix.blossom.brafittingguide.ui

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

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun BackNavigationHandler(onBack: () -> Unit) {
    // Null when no back-dispatcher owner is in the composition; then no callback is registered and
    // system back keeps its default behaviour.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Remembered so the same callback instance is added and later removed; a fresh object per
    // recomposition would never be unregistered.
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            /**
             * Always enabled, so while this is composed every system back press goes to onBack
             * instead of popping the host.
             */
            override fun handleOnBackPressed() {
                onBack()
            }
        }
    }

    // Keyed on the dispatcher so a changed owner moves the callback to the new dispatcher, and
    // leaving the composition removes it.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

@Composable
fun BraFittingGuideScreen(
    onDismiss: () -> Unit,
) {
    val scope = LocalCatalogScope.current
    val viewModel = koinViewModel<BraFittingGuideViewModel>()
    val state by viewModel.state.collectAsState()

    // System back is routed to the view model, the same decision point as the top bar back button,
    // instead of leaving the screen directly.
    BackNavigationHandler(viewModel::onBack)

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

    // Keyed on Unit so the effect collection starts once and survives recomposition; it is
    // cancelled when this screen leaves the composition.
    LaunchedEffect(Unit) {
        viewModel.effect.collect {
            when (it) {
                BraFittingGuideContract.Effect.Close -> onDismiss()
            }
        }
    }

    (state as? BraFittingGuideContract.State.Step)?.also { s ->
        TrackEvent(View.Screen.BraFittingGuideStep(s.number))

        // Price data is requested again on every resume, for example after returning from an
        // article, but only while a step is shown.
        OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
            viewModel.onEvent(BraFittingGuideContract.Event.FetchPriceData(s))
        }
    }

    // The catalog scope comes from the composition, so Content only renders where a
    // LocalCatalogScope is provided.
    scope.Content(
        state = state,
        onEvent = viewModel::onEvent
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CatalogScope.Content(
    state: BraFittingGuideContract.State,
    onEvent: (BraFittingGuideContract.Event) -> Unit
) {
    // The top bar hides back on the first step and while loading, since there is no previous step
    // then; the error state still shows it.
    OGKitScaffold(
        // Exposes test tags as resource ids for UI tests
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            TopBar(
                scope = this@Content,
                isBackNavigationAvailable = state !is BraFittingGuideContract.State.Step.SizeSelection &&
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
                scope = this,
                state = state,
                onUnderBustChange = { onEvent(BraFittingGuideContract.Event.UnderBustChanged(it)) },
                onRangeSliderUpdate = { onEvent(BraFittingGuideContract.Event.BustRangeSliderChanged(it)) },
                onRemoveUnderBust = { onEvent(BraFittingGuideContract.Event.UnderBustChanged("")) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Step.UnderBustFit -> FitScreen(
                scope = this,
                state = state,
                onCategoryChange = { onEvent(BraFittingGuideContract.Event.UnderBustFitCategoryChange(it)) },
                onDragUpdate = { onEvent(BraFittingGuideContract.Event.BreastFitSelectionUpdate(it)) },
                onSelection = { onEvent(BraFittingGuideContract.Event.UnderBustGraphSelection(it)) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Step.CupFit -> FitScreen(
                scope = this,
                state = state,
                onCategoryChange = { onEvent(BraFittingGuideContract.Event.CupFitCategoryChange(it)) },
                onDragUpdate = { onEvent(BraFittingGuideContract.Event.BreastFitSelectionUpdate(it)) },
                onSelection = { onEvent(BraFittingGuideContract.Event.CupGraphSelectionUpdate(it)) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Step.Category -> BraCategoryScreen(
                scope = this,
                state = state,
                onChange = { onEvent(BraFittingGuideContract.Event.BraCategorySelectionUpdate(it)) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Step.Recommendation -> BraFitRecommendationScreen(
                scope = this,
                state = state,
                onClose = { onEvent(BraFittingGuideContract.Event.Close) },
                onArticleClick = { onEvent(BraFittingGuideContract.Event.NavigateToArticle(it)) },
                modifier = Modifier.padding(paddingValues)
            )

            is BraFittingGuideContract.State.Error -> ErrorScreen(
                error = state.type,
                onRetry = { onEvent(BraFittingGuideContract.Event.Retry(state.type)) },
                onBackToExplore = { onEvent(BraFittingGuideContract.Event.Close) },
                modifier = Modifier.padding(paddingValues),
            )

            is BraFittingGuideContract.State.Loading -> LoadingScreen()
        }
    }
}
