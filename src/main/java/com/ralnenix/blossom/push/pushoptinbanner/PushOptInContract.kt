/*
 * Defines the screen states and UI events that the push opt-in banner view model works with.
 * Loading is the initial state, and Success carries whether the system permission request should
 * be made.
 */
package com.ralnenix.blossom.push.pushoptinbanner

import androidx.compose.runtime.Immutable

interface PushOptInContract {

    sealed interface State {
        @Immutable
        data object Loading : State

        @Immutable
        data class Success(val requestPushPermission: Boolean = false) : State
    }

    sealed interface Event {

        @Immutable
        data class TogglePushNotifications(val newOptInState: Boolean) : Event

        @Immutable
        data object DismissBanner : Event

        /**
         * didGrantPermission may be null, and in that case no grant or refusal is tracked.
         */
        @Immutable
        data class PushPermissionRequested(
            val didShowSystemDialog: Boolean,
            val didOpenSystemSettings: Boolean,
            val didGrantPermission: Boolean?,
        ) : Event
    }
}
