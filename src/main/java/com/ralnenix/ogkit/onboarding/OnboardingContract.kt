/*
 * Groups the onboarding screen's contract: State is what the screen renders, Event is what the
 * user or view sends in, and Effect is a one-off action such as recreating the view or launching
 * an intent.
 */
package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.base.util.FutureIntent
import com.ralnenix.ogkit.ui.theme.AssetDefinition

internal object OnboardingContract {
    sealed interface State {
        /**
         * Carries the locale label and icon, plus flags that choose which controls are visible.
         */
        data class Onboarding(
            val localeText: String,
            val localeIcon: AssetDefinition,
            val showTenantSelectionOnStartup: Boolean,
            val showTenantSelection: Boolean,
            val showLoginButton: Boolean,
            val showRegisterButton: Boolean,
            val showLocaleIndicator: Boolean
        ) : State
        object Loading : State
    }

    sealed interface Effect {
        data object RecreateView : Effect
        data class LaunchIntent(val futureIntent: FutureIntent) : Effect
    }

    sealed interface Event {
        data object Recreated : Event
        data object CloseTenantSelection : Event
        data object LocaleClick : Event
        data object ToShopClick : Event
        data object RegisterClick : Event
        data object LoginClick : Event
    }
}
