/*
 * Hosts the search screen: gets the search view model from Koin, observes its state and renders it
 * through SearchEntrance in the catalog scope, passing events back to onEvent. Resume and pause
 * are forwarded as events, and one-shot effects drive back navigation and keyboard hiding.
 */
package com.ralnenix.blossom.search.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.search.ui.SearchContract.Effect
import com.ralnenix.blossom.search.ui.SearchContract.Event
import com.ralnenix.blossom.search.ui.components.SearchEntrance
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun SearchScreen() {
    val scope = LocalCatalogScope.current
    val model = koinViewModel<SearchViewModel>()
    val state by model.state.collectAsState()
    val keyboard = LocalSoftwareKeyboardController.current
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Empty keys keep one effect for the whole composition: OnResume fires at each resume, and
    // OnDispose fires at each pause or when the screen leaves composition.
    LifecycleResumeEffect(*emptyArray<Any?>()) {
        model.onEvent(Event.OnResume)
        onPauseOrDispose {
            model.onEvent(Event.OnDispose)
        }
    }
    // Keyed on Unit, so collection starts once and lasts until the composable leaves; a missing
    // dispatcher or keyboard turns that effect into a no-op.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                is Effect.Navigate.Back -> onBackPressedDispatcher?.onBackPressed()
                is Effect.HideKeyboard -> keyboard?.hide()
            }
        }
    }
    TrackEvent(View.Screen.Search)

    scope.SearchEntrance(
        state = state,
        onEvent = model::onEvent
    )
}
