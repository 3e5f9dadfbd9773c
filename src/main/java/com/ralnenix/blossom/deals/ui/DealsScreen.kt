/*
 * Draws the deals screen from a view model that Koin builds with the route as its parameter. The
 * view model's state flow decides what appears inside the scaffold: campaign content, a loading
 * screen or an error screen. Its effect flow triggers one-off platform actions: back navigation, a
 * clipboard write or a toast. User actions go back to the view model as DealsContract events
 * through onEvent.
 */
package com.ralnenix.blossom.deals.ui

import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.ralnenix.blossom.deals.navigation.DealsRoute
import com.ralnenix.blossom.deals.ui.screens.Campaign
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.loading.LoadingScreen
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Composable that displays the deals screen and switches between the
 * loading, error and campaign states of the [DealsViewModel].
 *
 * @param route The [DealsRoute] handed to the [DealsViewModel] as a parameter.
 */
@Composable
fun DealsScreen(route: DealsRoute) {
    val scope = LocalCatalogScope.current
    // The route reaches the view model's definition through parametersOf, and Koin keeps one
    // instance for the current view model store owner across recompositions.
    val model = koinViewModel<DealsViewModel>(parameters = { parametersOf(route) })
    // The delegated state recomposes this function each time the view model emits a new state.
    val state by model.state.collectAsState()
    // With no owner present the dispatcher is null, and a NavigateBack effect then does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val title = TopAppBarTitle.Text(getL10n().resolve("deals.gameScreen.navigationTitle"))

    // The Unit key starts collection once, when the screen enters composition, and cancels it when
    // the screen leaves, so recomposition never restarts it.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                is DealsContract.Effect.NavigateBack -> dispatcher?.onBackPressed()
                is DealsContract.Effect.CopyToClipboard -> clipboard.setText(AnnotatedString(effect.code))
                is DealsContract.Effect.ShowToast -> Toast.makeText(context, effect.code, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // The scaffold's padding goes to the Box so the state content starts below the top app bar.
    scope.OGKitScaffold(
        topBar = {
            scope.TopAppBar(
                title = title,
            )
        },
    ) { paddings -> Box(Modifier.padding(paddings)) {
        // The state is copied to a local value because Kotlin cannot smart-cast a delegated
        // property; the branches need that cast to read type and campaign fields.
        when (val localState = state) {
            is DealsContract.State.Campaign -> CampaignContent(scope, localState, model)
            is DealsContract.State.Loading -> LoadingScreen()
            is DealsContract.State.Error -> scope.ErrorScreen(
                errorType = localState.type,
                onRetryClick = { model.onEvent(DealsContract.Event.Refresh(shouldDelayLoading = true)) },
            )
        }
    } }
}

/**
 * Shows the running campaign and forwards every user interaction to the [model] as an event.
 */
@Composable
fun CampaignContent(scope: CatalogScope, campaign: DealsContract.State.Campaign, model: DealsViewModel) {
    // The lambdas are passed by position, so their order must follow the parameter order of
    // Campaign. Swapping two lambdas of the same shape would still compile but would send the
    // wrong event.
    scope.Campaign(
        campaign,
        { model.onEvent(DealsContract.Event.FinishOnboarding) },
        { model.onEvent(DealsContract.Event.FinishGame) },
        { enabled -> model.onEvent(DealsContract.Event.AccessibilityOptionClick(enabled)) },
        { deal -> model.onEvent(DealsContract.Event.DealSelected(deal)) },
        { deal -> model.onEvent(DealsContract.Event.LegalClick(deal)) },
        { model.onEvent(DealsContract.Event.LegalClose) },
        { url -> model.onEvent(DealsContract.Event.LegalLink(url)) },
        { code -> model.onEvent(DealsContract.Event.CopyToClipboard(code)) },
        { model.onEvent(DealsContract.Event.Swipe) },
        { model.onEvent(DealsContract.Event.HideA11yBottomSheet) },
        { enabled -> model.onEvent(DealsContract.Event.MotionOptionChange(enabled)) },
    )
}
