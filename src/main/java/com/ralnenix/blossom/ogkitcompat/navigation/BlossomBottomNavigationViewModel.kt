/*
 * Supplies each bottom-navigation tab's start destination by finding the tab's URL in the latest
 * tab bar configuration and asking the navigator to turn it into a JetpackNavigation. The
 * configuration flow is collected eagerly into a StateFlow, so getStartDestination can read it
 * synchronously. The lookup blocks the calling thread while it polls the navigator. A tab without
 * a URL, or a URL that never resolves in time, falls back to an about:blank destination.
 */
package com.ralnenix.blossom.ogkitcompat.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewModel
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.web.WebRoute
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import kotlin.time.Duration.Companion.milliseconds

/**
 * Blossom-specific override of [BottomNavigationViewModel].
 * The start destination of a tab is taken from the tab bar configuration, matching tabs
 * through the [tabInfoProvider]. Unknown tabs start at about:blank.
 */
class BlossomBottomNavigationViewModel(
    handle: SavedStateHandle,
    controller: BottomNavigationController,
    tabBarConfigFlow: Flow<BottomNavigationFeatureConfig>,
    private val navigator: Navigator,
    private val tabInfoProvider: TabInfoProvider,
) : BottomNavigationViewModel(handle, controller) {

    /**
     * Collection starts at construction. Until the source emits, value is a default-constructed
     * config, so an early lookup may find no matching tab.
     */
    private val tabBarConfigFlow: StateFlow<BottomNavigationFeatureConfig> = tabBarConfigFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = BottomNavigationFeatureConfig(),
    )

    override fun getStartDestination(tabId: String): JetpackNavigation {
        // Each configured tab's identifier is mapped through the provider and compared with tabId,
        // and the first match wins. For example, a provider mapping "basket" to "cart" lets tabId
        // "cart" pick the basket tab.
        val startUrl = tabBarConfigFlow.value.tabs.find { tab ->
            tabId == tabInfoProvider.getTabId(tab.identifier)
        }?.url
        if (startUrl == null) {
            return emptyJetpackNavigation()
        }
        return runBlocking {
            var navigation: Navigation? = navigator.getWebNavigation(
                url = startUrl,
                referrer = null,
            )
            try {
                // Retry for up to 500 ms until the navigator yields a JetpackNavigation.
                withTimeout(500.milliseconds) {
                    while (navigation !is JetpackNavigation) {
                        Timber.i("Could not get valid navigation: $navigation. Trying again.")
                        // Polling every 20 ms allows roughly 25 retries within the 500 ms window.
                        delay(20)
                        navigation = navigator.getWebNavigation(
                            url = startUrl,
                            referrer = null,
                        )
                    }
                }
                return@runBlocking navigation as JetpackNavigation
            } catch (e: Exception) {
                // Reached when withTimeout throws its cancellation exception. At that point
                // navigation holds the last result that was not a JetpackNavigation.
                Timber.e("$navigation is not a valid jetpack navigation. Falling back to about:blank.")
                return@runBlocking emptyJetpackNavigation()
            }
        }
    }

    private fun emptyJetpackNavigation(): JetpackNavigation =
        JetpackNavigation(url = "about:blank", route = WebRoute("about:blank", null))
}
