package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.inbox.data.Message

interface InboxOverviewContract {

    /**
     * The overview shows either a message list or an empty inbox, never both.
     */
    sealed interface State {

        data class InboxWithMessages(val messages: List<Message>) : State

        /**
         * An empty inbox can also offer a push opt-in and the system permission dialog.
         */
        data class EmptyInbox(
            val showPushOptIn: Boolean,
            val showSystemPermissionDialog: Boolean,
        ) : State

    }

    sealed interface Event {
        data object OnEnableNotificationsClicked : Event
        data object OnDataPrivacyClicked : Event

        /**
         * Carries the whole message so the handler needs no further lookup to navigate.
         */
        data class OnMessageClicked(val message: Message) : Event

        /**
         * Called when the screen is resumed, with the screen's [title].
         */
        data class OnResume(val title: String) : Event

        /**
         * Called when the system permission dialog has been dismissed.
         *
         * @param didShowSystemDialog true if the system dialog was shown
         * @param didOpenSystemSettings true if the user was sent to device settings
         * @param didGrantPermission whether the permission was granted, or null if unknown
         */
        data class OnSystemPermissionDialogDismissed(
            val didShowSystemDialog: Boolean,
            val didOpenSystemSettings: Boolean,
            val didGrantPermission: Boolean?,
        ) : Event
    }
}
