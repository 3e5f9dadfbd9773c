/*
 * Defines the closed set of tab navigation requests. Each variant names its target tab by string
 * id, and the variants that carry a JetpackNavigation pair the tab change with a navigation to run
 * there.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation

/**
 * Because the class is sealed, a when over these variants can be exhaustive without an else
 * branch.
 */
sealed class OpenTabEvent {
    /**
     * Navigate in current tab using the given JetpackNavigation instance
     */
    data class NavigateInCurrentTab(val tabId: String, val jetpackNavigation: JetpackNavigation) :
        OpenTabEvent()

    /**
     * Switch tab without a JetpackNavigation instance
     */
    data class SwitchTab(val tabId: String) : OpenTabEvent()

    data class NavigateAndKeepTargetTabBackstack(
        val tabId: String,
        val jetpackNavigation: JetpackNavigation
    ) : OpenTabEvent()

    data class NavigateAndResetTargetTabBackstack(
        val tabId: String,
        val jetpackNavigation: JetpackNavigation
    ) : OpenTabEvent()

    data class NavigateAndResetCompleteBackStack(
        val tabId: String,
        val jetpackNavigation: JetpackNavigation
    ) :
        OpenTabEvent()

    data class ResetTabOrGoBackIfAlreadyReset(val tabId: String) : OpenTabEvent()
    data class ResetTab(val tabId: String) : OpenTabEvent()
}
