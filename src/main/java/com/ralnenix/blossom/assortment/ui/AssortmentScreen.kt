/*
 * Renders one assortment level as a scaffold with a collapsing top bar and a body, both driven by
 * an AssortmentViewModel from Koin. The view model's state is collected once and read by the top
 * bar for its title and search flag, and by the body as a whole. The top bar also collects a
 * separate searchBarState flow. User events from the body and the resume-time accessibility
 * announcement both go back through the same onEvent.
 */
package com.ralnenix.blossom.assortment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.Lifecycle
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.assortment.AssortmentRoute
import com.ralnenix.blossom.assortment.ui.components.AssortmentTopAppBar
import com.ralnenix.blossom.assortment.ui.components.AssortmentUi
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import androidx.lifecycle.compose.LifecycleEventEffect
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
internal fun AssortmentScreen(route: AssortmentRoute) {
    // The catalog scope from the composition local is the receiver for everything below.
    with(LocalCatalogScope.current) {
        // The route's stored entry key is passed as a Koin parameter, so each route gets a view
        // model built for that assortment level.
        val viewModel = koinViewModel<AssortmentViewModel> {
            parametersOf(route.storedEntryKey)
        }
        // Using collectAsState without an initial value means state is a StateFlow, and any new
        // emission recomposes this block.
        val state by viewModel.state.collectAsState()
        val saveableStateHolder = rememberSaveableStateHolder()
        // The bar collapses as content scrolls up and re-expands only when the content is back at
        // its top. It works only because its nestedScrollConnection is attached to the scaffold
        // below.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

        // The same screen event is sent for every assortment level, whatever the route.
        TrackEvent(View.Screen.CategoryMenu)
        // The constant key gives the whole content a single saved-state slot.
        saveableStateHolder.SaveableStateProvider(true) {
            val baseTitle = state.title
            val hasSearch = state.showSearch
            val navigationTitle = getL10n().resolve("navigation.title")
            // This is null when the state has no title.
            val label = baseTitle?.resolve()
            // The screen name only carries the category title when no search bar is shown
            val screenName = if (hasSearch) navigationTitle else "$navigationTitle $label"
            // The announcement runs on every resume, not just the first composition, so returning
            // to this screen announces it again with the current screenName.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                viewModel.onEvent(AssortmentContract.AssortmentEvent.AnnounceForA11y(screenName))
            }
            OGKitScaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
                    .semantics {
                        // Test tags in this subtree are exposed as resource ids to UI automation
                        // tools.
                        testTagsAsResourceId = true
                    },
                topBar = {
                    val title = state.title?.resolve() ?: getL10n().resolve("navigation.title")
                    val catalogState = viewModel.searchBarState.collectAsState().value
                    val searchNavigator: SearchNavigator = koinInject()
                    val ogTracking: OGTracking = koinInject()
                    AssortmentTopAppBar(
                        scope = this,
                        title = title,
                        scrollBehavior = scrollBehavior,
                        showSearch = state.showSearch,
                        searchBarAction = catalogState,
                        searchNavigator = searchNavigator,
                        ogTracking = ogTracking)
                }
            ) { paddings ->
                Box(Modifier.padding(paddings)) {
                    // The body receives the full state, and its events reach the same view model
                    // that handles the announcement.
                    AssortmentUi(
                        uiState = state,
                        onEvent = viewModel::onEvent
                    )
                }
            }
        }
    }
}
