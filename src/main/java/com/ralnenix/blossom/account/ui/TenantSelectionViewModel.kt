/*
 * Reacts to each non-null base URL configuration by resetting navigation to the tenant selection
 * route, recreating the current activity and announcing the region change for accessibility. The
 * collection runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.ralnenix.blossom.account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.account.TenantSelectionRoute
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TenantSelectionViewModel(
    private val navigator: Navigator,
    private val activityListener: ActivityListener,
    baseUrl: Flow<BaseUrlFeatureConfiguration?>,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n
) : ViewModel() {

    init {
        // Null configurations are dropped, so only a set base URL triggers the reset.
        baseUrl.filterNotNull().onEach {
                navigator.navigate(Navigation.ResetEverything(Navigation.JetpackNavigation(url = "app://tenantSelectionScreen", route = TenantSelectionRoute)))

                // If no activity is available, the recreate step is skipped but the announcement
                // still runs.
                val context = activityListener.currentActivity?.get()
                context?.recreate()
                accessibilityAnnouncer.announceForAccessibility(l10n.resolve("countrychange.regionChanged.accessibility"))
            }.launchIn(viewModelScope)
    }
}
