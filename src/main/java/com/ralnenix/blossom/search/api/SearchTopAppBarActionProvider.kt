/*
 * Turns the search feature config into the search icon for the app bar, or into no action when
 * search is disabled. Each config emission maps to an AppBarAction, and the result is kept as a
 * StateFlow. Clicking the action first tracks the interaction and then opens search.
 */
package com.ralnenix.blossom.search.api

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.blossom.ui.appbar.AppBarActionType
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.blossom.ui.theme.Theme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SearchTopAppBarActionProvider(
    searchNavigator: SearchNavigator,
    searchConfig: Flow<SearchFeatureConfig>,
    coroutineScope: CoroutineScope,
    ogTracking: OGTracking,
    private val l10n: OGL10n,
) : AppBarActionProvider {
    /**
     * Collection starts eagerly in the given scope when the object is built, so the value is null
     * until the first config arrives.
     */
    override val action: StateFlow<AppBarAction?> = searchConfig.map { config ->
        if (config.isEnabled) {
            AppBarAction(
                AssetDefinition.Painter { Theme.assets.__24x24.search.primary.getPainter() },
                LabelSource.String(l10n.resolve("toolbar.search")),
                null,
                "actionSearch"
            ) {
                ogTracking.track(Interaction.OpenSearchIcon)
                searchNavigator.open()
            }
        } else {
            null
        }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, null)

    override val type = AppBarActionType.SEARCH
}
