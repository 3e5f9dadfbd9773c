package com.ralnenix.blossom.settings.ui

import androidx.annotation.StringRes

/**
 * State, events and one-off effects of the settings screen.
 */
object SettingsContract {
    sealed interface State {
        data object Loading : State

        /** The entries shown, in order. */
        data class Success(val entries: List<Node>) : State
    }

    sealed interface Event {
        /** The push switch was flipped to [enabled]. */
        data class PushNotificationsToggled(val enabled: Boolean) : Event

        data object DeleteSearchHistoryClicked : Event

        /** Tapping the version copies it to the clipboard. */
        data object VersionClicked : Event
    }

    sealed interface Effect {
        /** Shows the string [messageRes] in the snackbar. */
        data class ShowMessage(@StringRes val messageRes: Int) : Effect
    }
}
