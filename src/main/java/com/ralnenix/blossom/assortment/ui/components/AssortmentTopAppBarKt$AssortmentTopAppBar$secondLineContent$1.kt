@file:JvmName("AssortmentTopAppBarKt")

package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.ui.components.controls.SearchFieldSpec
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle

/**
 * Top app bar of the assortment screen: [title], the search action and, while [showSearch], a
 * second line with a search field that fades with the scroll behaviour. Written from its caller
 * (AssortmentScreen) around the second-line content this file held.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AssortmentTopAppBar(
    scope: CatalogScope,
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    showSearch: Boolean,
    searchBarAction: AppBarAction?,
    searchNavigator: SearchNavigator,
    ogTracking: OGTracking,
) {
    val composableAction = searchBarAction?.toComposableAction()
    val searchAction: (@Composable () -> Unit)? = composableAction?.let { action -> @Composable { action(scope) } }
    scope.OGKitTopAppBar(
        title = TopAppBarTitle.Text(title),
        scrollBehavior = scrollBehavior,
        actions = listOfNotNull(searchAction),
        actionsToHideWhenSecondLineIsVisible = setOfNotNull(searchAction),
        // Composable body for the second line of the top app bar, showing a search field that
        // fades with the scroll behaviour.
        secondLineContent = if (showSearch) {
            {
                val hint = getL10n().resolve("search.hint")
                // Only a fully collapsed bar (collapsedFraction exactly 1.0) counts as collapsed;
                // any partial collapse still passes true to the search field.
                val isNotCollapsed = scrollBehavior.state.collapsedFraction != 1.0f
                // Recreate the click handler only when tracking or navigator changed.
                val onClickSearch = remember(ogTracking, searchNavigator) {
                    {
                        ogTracking.track(Interaction.OpenSearchBar)
                        searchNavigator.open()
                    }
                }
                scope.retrieve(SearchFieldSpec(text = hint, onClick = onClickSearch, clickable = isNotCollapsed))
            }
        } else {
            null
        },
    )
}
